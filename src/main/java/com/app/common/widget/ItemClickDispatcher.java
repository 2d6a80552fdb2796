/*
 * Passes a click on an item view to the layout's onItemClickListener, together with that view's
 * adapter position and the adapter's item id for that position.
 */
package com.app.common.widget;

import android.view.View;

import com.yy.common.util.ExceptionLogger;
import com.yy.common.util.Logger;

/**
 * 点击事件分发
 */
class ItemClickDispatcher implements View.OnClickListener {

	final AdapterLayout adapterLayout;

	ItemClickDispatcher(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public void onClick(View v) {
		if (adapterLayout.onItemClickListener != null) {
			try {
				int adapterPosition = adapterLayout.getAdapterPosition(v);
				Logger.info("onItemClick" + adapterPosition);
				adapterLayout.onItemClickListener.onItemClick(
						adapterLayout.adapterViewWrapper, v, adapterPosition,
						adapterLayout.adapter.getItemId(adapterPosition));
			} catch (IndexOutOfBoundsException e) {
				ExceptionLogger.log(e);
			}
		}
	}
}
