/*
 * Forwards a long press on a child view to the AdapterLayout's item long-click listener,
 * translating the view into its adapter position and item id.
 */
package com.app.common.widget;

import android.view.View;

import com.yy.common.util.ExceptionLogger;

/**
 * 长按事件分发
 */
class HeaderLongClickListener implements View.OnLongClickListener {

	final AdapterLayout adapterLayout;

	HeaderLongClickListener(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapterLayout.onItemLongClickListener != null) {
			try {
				int adapterPosition = adapterLayout.getAdapterPosition(v);
				return adapterLayout.onItemLongClickListener.onItemLongClick(
						adapterLayout.adapterViewWrapper, v, adapterPosition,
						adapterLayout.adapter.getItemId(adapterPosition));
			} catch (IndexOutOfBoundsException e) {
				ExceptionLogger.log(e);
			}
		}
		return false;
	}
}
