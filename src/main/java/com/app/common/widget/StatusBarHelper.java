/*
 * Tints an activity's status bar with one static helper call.
 */
package com.app.common.widget;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.chijiusong.o2otakeout.R;

/**
 * 状态栏着色
 */
public class StatusBarHelper {

	/**
	 * API 21 起把状态栏设为应用的橙色，更早的系统不变.
	 */
	public static void apply(Activity activity) {
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = activity.getWindow();
			// setStatusBarColor takes effect only once the window draws its system bar
			// backgrounds, so this flag is added first.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(activity.getResources().getColor(R.color.orange_button));
		}
	}
}
