/*
 * Forwards each key event the dialog receives to the owning activity's onKeyDown, and returns
 * false so the dialog still runs its own key handling.
 */
package com.yy.activity.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ActivityKeyListener implements DialogInterface.OnKeyListener {
	private final YYBaseActivity activity;

	ActivityKeyListener(YYBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		activity.onKeyDown(keyCode, event);
		return false;
	}

}
