/*
 * Positive-button handler for the message dialog; its onClick body is empty, so a press only
 * closes the dialog as AlertDialog buttons do by default.
 */
package com.yy.activity.base;

import android.content.DialogInterface;

class DialogOkClickListener implements DialogInterface.OnClickListener {
	private final YYBaseActivity activity;

	DialogOkClickListener(YYBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
