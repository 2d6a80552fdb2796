/*
 * A click listener whose onClick does nothing; it keeps the AdapterLayout given at construction.
 */
package com.app.common.widget;

import android.view.View;

/**
 * 用做占位符
 */
class PlaceholderClickListener implements View.OnClickListener {

	final AdapterLayout adapterLayout;

	PlaceholderClickListener(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public void onClick(View v) {
	}
}
