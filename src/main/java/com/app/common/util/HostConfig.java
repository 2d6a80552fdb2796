package com.app.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.common.util.ApiConfig;
import com.yy.common.util.YYApplication;

/**
 * APP服务客户端基础配置文件
 * 
 * 
 */
public class HostConfig extends ApiConfig {

	private static String hostKey = "app_host";

	public static String supportEmail = "support@mail.example";

	private static String cachedHost;

	private static String fattingHostKey = "fatting_host";

	public static String getHost() {
		// The stored value is cached after the first read. An empty value is read from preferences
		// again on every call.
		if (TextUtils.isEmpty(cachedHost)) {
			cachedHost = getPreferences().getString(hostKey,
					"http://api.example/");
		}
		return cachedHost;
	}

	public static void setHost(String host) {
		cachedHost = host;
		// The cache is updated first; commit() writes synchronously.
		getPreferences().edit().putString(hostKey, host).commit();
	}

	private static SharedPreferences getPreferences() {
		return YYApplication.getPreferences();
	}

}
