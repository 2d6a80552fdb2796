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

	/**
	 * The URLs in the code name fixed hosts: a request goes to the same path (and query) on the
	 * host that getHost() gives. A relative URL is resolved against that host too.
	 */
	public static String toHostUrl(String url) {
		String path = url;
		int scheme = url.indexOf("://");
		if (scheme > 0 && url.substring(0, scheme).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
			int slash = url.indexOf('/', scheme + 3);
			path = slash < 0 ? "" : url.substring(slash);
		}
		int fragment = path.indexOf('#');
		if (fragment >= 0) {
			path = path.substring(0, fragment);
		}
		String host = getHost();
		if (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		return path.startsWith("/") ? host + path : host + "/" + path;
	}

	private static SharedPreferences getPreferences() {
		return YYApplication.getPreferences();
	}

}
