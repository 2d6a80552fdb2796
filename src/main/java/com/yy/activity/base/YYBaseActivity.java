/*
 * Base activity that supplies shared UI helpers: click-listener binding, a message dialog, toasts,
 * a reusable non-cancelable loading dialog and ButterKnife view binding. onCreate reads the user
 * session's SharedPreferences into a static field shared by every activity and removes the window
 * title. onResume and onPause report the page, named by its simple class name, to the Umeng
 * analytics agent. showLoadingMessage, hideLoading and onClick are empty hooks that subclasses
 * override, and showLoading feeds the default text into showLoadingMessage.
 */
package com.yy.activity.base;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.common.widget.LoadingDialog;
import com.chijiusong.o2otakeout.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.common.util.UserSession;

public class YYBaseActivity extends YYBaseHttpActivity implements View.OnClickListener {

	private static String loadingMessage = "加载中...";

	/**
	 * Reassigned in every onCreate from UserSession, so it stays null until the first activity of
	 * this type has been created.
	 */
	public static SharedPreferences preferences;

	protected LoadingDialog		loadingDialog;

	/**
	 * A null listener makes this a no-op, and null entries in views are skipped, so optional views
	 * can be passed in directly.
	 */
	protected void setOnClickListeners(View.OnClickListener listener, View... views) {
		if (listener == null) {
			return;
		}
		for (View v : views) {
			if (v != null) {
				v.setOnClickListener(listener);
			}
		}
	}

	@Deprecated
	protected void setThisAsClickListener(View... views) {
		setOnClickListeners(this, views);
	}

	public void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(message);
		builder.setPositiveButton("确认", new DialogOkClickListener(this));
		builder.show();
	}

	/**
	 * Routes clicks from the given views to this activity's onClick, which is empty here and meant
	 * to be overridden.
	 */
	protected void bindClickListeners(View... views) {
		setOnClickListeners(this, views);
	}

	public void showLoadingMessage(String message) {

	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Here the default text goes to showLoadingMessage; YYNavActivity overrides this method to
	 * open the progress dialog instead.
	 */
	public void showLoading() {
		showLoadingMessage(loadingMessage);
	}

	public void showProgressDialog() {
		// 等待菊花
		if (loadingDialog == null) {
			// Built once and then reused. It cannot be cancelled, so only dismissProgressDialog
			// closes it, and key presses are forwarded to onKeyDown, where Back closes it and
			// finishes the activity.
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(false);
			loadingDialog.setOnKeyListener(new ActivityKeyListener(this));
		}
		loadingDialog.show();
	}

	/**
	 * Does nothing if the dialog was never built or is already hidden, so it can run on every Back
	 * press and from hideLoading.
	 */
	public void dismissProgressDialog() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	public void hideLoading() {

	}

	/**
	 * Must run after the layout is in place, because ButterKnife looks up the annotated views in
	 * the current view hierarchy.
	 */
	protected void bindViews() {
		ButterKnife.bind(this);
	}

	protected void requestNoTitle() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSession.getInstance();
		preferences = UserSession.getPreferences();
		// Window features must be requested before any content view is set, so this stays ahead of
		// the setContentView calls that subclasses make after super.onCreate.
		requestNoTitle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back closes the loading dialog, finishes the activity and consumes the event; every other
		// key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			dismissProgressDialog();
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd pairs with onPageStart in onResume; because the name comes from toString, each
		// subclass is reported under its own class name.
		MobclickAgent.onPageEnd(this.toString());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.toString());
		MobclickAgent.onResume(this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
