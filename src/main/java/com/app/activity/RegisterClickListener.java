/*
 * Butter Knife click binding on the login screen that forwards a debounced click to
 * UserLoginActivity.onRegister, so rapid repeat taps are dropped.
 */
package com.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
	final UserLoginActivity$$ViewBinder binder;
	final UserLoginActivity activity;

	RegisterClickListener(UserLoginActivity$$ViewBinder binder,
			UserLoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onRegister();
	}
}
