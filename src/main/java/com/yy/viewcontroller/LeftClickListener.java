/*
 * Passes a click on the view it is attached to on to the nav bar's left handler.
 */
package com.yy.viewcontroller;

import android.view.View;

class LeftClickListener implements View.OnClickListener {

	final YYNavBar navBar;

	LeftClickListener(YYNavBar bar) {
		navBar = bar;
	}

	@Override
	public void onClick(View v) {
		navBar.onLeftClick();
	}
}
