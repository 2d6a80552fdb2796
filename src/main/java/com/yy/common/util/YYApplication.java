/*
 * Stores the running Application in a static field during onCreate. getInstance returns null until
 * then. getPreferences looks up the default SharedPreferences through that instance on every call,
 * so it needs onCreate to have run.
 */
package com.yy.common.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用的 Application 类（AndroidManifest.xml 中声明），持有进程内唯一的实例。
 */
public class YYApplication extends Application {
	private static YYApplication instance;

	public static YYApplication getInstance() {
		return instance;
	}

	/**
	 * 应用级设置（默认 SharedPreferences 文件，即 &lt;包名&gt;_preferences.xml），例如 HostConfig 的 app_host。
	 */
	public static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(instance);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
