/*
 * Click listener holding the SelectDateActivity it was built for.
 */
package com.app.activity;

import android.view.View;

class SelectDateClickListener implements View.OnClickListener {
	final SelectDateActivity activity;

	SelectDateClickListener(SelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
