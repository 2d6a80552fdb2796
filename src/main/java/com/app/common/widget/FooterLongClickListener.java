/*
 * Tied to an AdapterLayout but never reading it, this listener leaves every long press unconsumed,
 * so the default handling continues.
 */
package com.app.common.widget;

import android.view.View;

/**
 * Does nothing on long click and does not consume it; it only holds the layout.
 */
class FooterLongClickListener implements View.OnLongClickListener {

	final AdapterLayout adapterLayout;

	FooterLongClickListener(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
