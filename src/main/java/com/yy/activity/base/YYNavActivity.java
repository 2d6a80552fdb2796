/*
 * Activity base with a shared frame: onCreate sets a layout with three containers, puts a YYNavBar
 * in one and a YYLoading view in another, and subclasses fill the third through setContentLayout.
 * Loading shows either as the progress dialog (showLoading) or as the inline tip
 * (showLoadingMessage); hideLoading closes both, and so does a received location. Every instance
 * registers a weak reference in a static set, so clearActivityStack can finish the other live
 * screens. A session-expired response clears user info and opens a logout dialog, and starting or
 * leaving a screen uses slide animations.
 */
package com.yy.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.common.widget.StatusBarHelper;
import com.chijiusong.o2otakeout.R;
import com.yy.common.http.GpsCallback;
import com.yy.common.http.HttpClientHolder;
import com.yy.common.util.ApiResponse;
import com.yy.common.util.LayoutInflaterUtils;
import com.yy.common.util.UserSession;
import com.yy.viewcontroller.NavBarListener;
import com.yy.viewcontroller.YYLoading;
import com.yy.viewcontroller.YYNavBar;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class YYNavActivity extends YYBaseActivity implements GpsCallback, NavBarListener {
	// 加载菊花
	private YYLoading    loadingView;

	protected ViewGroup loadingParent;

	// 导航栏
	protected YYNavBar	navBar;
	protected ViewGroup	navBarParent;

	// 内容
	protected ViewGroup	contentParent;

	// 监控activity 的实例对象个数
	protected static Set	 activeActivities	= new HashSet();
	/**
	 * Each constructed instance adds a weak reference to activeActivities tied to this queue, so
	 * finished activities can still be garbage collected and their cleared references can be
	 * removed in onDestroy.
	 */
	protected static ReferenceQueue referenceQueue		= new ReferenceQueue();
	int navState = 0;

	public YYNavActivity() {
		activeActivities.add(new WeakReference(this, referenceQueue));
	}

	/**
	 * User info is cleared before the dialog appears; the dialog is not cancelable, so Back and
	 * outside taps leave it open and only its button, which calls onLogoutConfirmed, closes it.
	 */
	private void showLoginExpiredDialog() {
		UserSession.getInstance().clearUserInfo();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage("\n登录状态已失效,请重新登录!\n");
		builder.setNegativeButton("确定", new LogoutClickListener(this));
		builder.show();
	}

	public static void onLogoutConfirmed() {
	}

	@Override
	public void onLocationReceived() {
		finishLoading();
	}

	/**
	 * 结束 activeActivities 中其余仍存活的界面，当前界面保留
	 */
	public void clearActivityStack() {
		// Iterates over an array copy of the set; references the collector has already cleared
		// return null and are skipped, and this activity itself stays open.
		for (Object ref : activeActivities.toArray()) {
			Activity activity = (Activity) ((WeakReference) ref).get();
			if (activity != null && activity != this) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束当前界面
	 */
	public void popActivity() {
		finish();
	}

	/**
	 * Goes through the startActivity override below, so the slide-in animation applies.
	 */
	public void openActivity(Class openClass) {
		Intent intent = new Intent(this, openClass);
		startActivity(intent);
	}

	@Override
	public boolean handleResponse(ApiResponse response) {
		// Returns true only for a session-expired response, after showing the login dialog; any
		// other response returns false and nothing is done.
		boolean result = false;
		if (response.isSessionExpired()) {
			showLoginExpiredDialog();
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public void setContentLayout(int layoutResID) {
		// contentParent is assigned in onCreate, so this must be called after super.onCreate;
		// views are bound only once the inflated layout has been added, so ButterKnife can find
		// them.
		View contentView = LayoutInflaterUtils.inflateLayout(this, layoutResID);
		contentParent.addView(contentView);
		bindViews();
	}

	@Deprecated
	public void setNavBarHidden(boolean hide) {
		setNavBarVisible(!hide);
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void setNavBarVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden container takes no layout space.
		int visibility = visible ? View.VISIBLE : View.GONE;
		navBarParent.setVisibility(visibility);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Subclasses can return false from shouldShowStatusBar to skip the status bar styling.
		if (shouldShowStatusBar())
			StatusBarHelper.apply(this);
		setContentView(R.layout.yy_activity_nav);

		loadingParent = (ViewGroup) this.findViewById(R.id.yy_nav_loading_parent);

		navBarParent = (ViewGroup) this.findViewById(R.id.yy_nav_bar_parent);
		contentParent = (ViewGroup) this.findViewById(R.id.yy_nav_content_parent);

		navBar = new YYNavBar(this, this);
		navBarParent.addView(navBar.getView());

		loadingView = new YYLoading(this);
		loadingParent.addView(loadingView.getView());

		// Starts with both loading indicators hidden; this has to come after loadingView is
		// created, because hideLoading uses it.
		hideLoading();
	}

	@Override
	public void showLoadingMessage(String message) {
		// The inline tip stays visible until hideLoading.
		loadingParent.setVisibility(View.VISIBLE);
		loadingView.showTip(message);
	}

	@Override
	public void showLoading() {
		// Uses the modal progress dialog, not the inline tip, and the default loading text is not
		// shown.
		showProgressDialog();
	}

	@Override
	public void hideLoading() {
		dismissProgressDialog();
		loadingView.hide();
		loadingParent.setVisibility(View.GONE);
	}

	@Override
	public void onError(String message) {
		showMessageDialog(message);
	}

	public boolean shouldShowStatusBar() {
		return true;
	}

	@Override
	public void onRightClicked() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// No enter animation; the screen being left slides out to the right.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first and cancels this activity's own handle, then releaseResources
		// cancels its requests in HttpClientHolder. The loop drains the queue and removes only
		// references the collector has already cleared, so this activity's own entry stays until
		// it is collected and a later onDestroy drains it.
		releaseResources();
		boolean endOfQueue = false;
		while (!endOfQueue) {
			Reference ref = referenceQueue.poll();
			if (ref != null)
				activeActivities.remove(ref);
			else
				endOfQueue = true;
		}
	}

	void finishLoading() {
		hideLoading();
	}

	public YYNavActivity getActivity() {
		return this;
	}

	@Override
	public void onRequestStart() {

	}

	@Override
	public void onRequestFinish() {

	}

	@Override
	public void startActivity(Intent intent) {

		super.startActivity(intent);
		// Every start made from this class slides the new screen in from the right while the
		// current one stays in place.
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

	}

	public void releaseResources() {
		HttpClientHolder.cancelAll(this);
	}
}
