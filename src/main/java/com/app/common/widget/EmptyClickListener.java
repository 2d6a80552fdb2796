/*
 * A click listener whose onClick does nothing; it only holds the given AdapterLayout.
 */
package com.app.common.widget;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final AdapterLayout adapterLayout;

	EmptyClickListener(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public void onClick(View v) {
	}
}
