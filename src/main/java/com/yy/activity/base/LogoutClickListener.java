/*
 * Negative-button handler for the login-expired dialog; a press calls the static
 * YYNavActivity.onLogoutConfirmed without passing the stored activity.
 */
package com.yy.activity.base;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
	private final YYNavActivity activity;

	LogoutClickListener(YYNavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		YYNavActivity.onLogoutConfirmed();
	}
}
