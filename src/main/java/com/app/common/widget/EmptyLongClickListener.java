/*
 * Returns false, so the long press is not consumed and falls through to default handling.
 */
package com.app.common.widget;

import android.view.View;

/**
 * 用做占位符：长按不处理.
 */
class EmptyLongClickListener implements View.OnLongClickListener {

	final AdapterLayout adapterLayout;

	EmptyLongClickListener(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
