/*
 * Passes a click on the view it is attached to on to the nav bar's right handler.
 */
package com.yy.viewcontroller;

import android.view.View;

class RightClickListener implements View.OnClickListener {

	final YYNavBar navBar;

	RightClickListener(YYNavBar bar) {
		navBar = bar;
	}

	@Override
	public void onClick(View v) {
		navBar.onRightClick();
	}
}
