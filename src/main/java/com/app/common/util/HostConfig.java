package com.app.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.common.util.ApiConfig;
import com.yy.common.util.YYApplication;

import java.net.MalformedURLException;
import java.net.URL;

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
					"https://api.example/");
		}
		return cachedHost;
	}

	public static void setHost(String host) {
		cachedHost = host;
		// The cache is updated first; commit() writes synchronously.
		getPreferences().edit().putString(hostKey, host).commit();
	}

	/**
	 * The URLs in the code name fixed hosts: a request goes to the same path (and query) on the
	 * host that getHost() gives. A relative URL is resolved against that host too.
	 */
	public static String toHostUrl(String url) {
		try {
			URL host = new URL(getHost());
			return new URL(host, new URL(host, url).getFile()).toString();
		} catch (MalformedURLException e) {
			return url;
		}
	}

	private static SharedPreferences getPreferences() {
		return YYApplication.getPreferences();
	}

}
