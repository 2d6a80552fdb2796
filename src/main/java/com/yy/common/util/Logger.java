/*
 * Wrappers around android.util.Log at info, error and debug level share the "yy" tag, while
 * logHttp uses a separate "yy-http" tag so reply dumps can be filtered apart. Each call checks the
 * static flag again, so changing it takes effect immediately. A null message is logged as "null".
 */
package com.yy.common.util;

import android.util.Log;

/**
 * 日志输出，只在 UserSession.loggingEnabled 为 true 时写入 android.util.Log。
 */
public class Logger {
	private static final String TAG = "yy";
	private static final String HTTP_TAG = "yy-http";

	public static void info(Object message) {
		if (UserSession.loggingEnabled) {
			Log.i(TAG, String.valueOf(message));
		}
	}

	public static void error(Object message) {
		if (UserSession.loggingEnabled) {
			Log.e(TAG, String.valueOf(message));
		}
	}

	public static void debug(Object message) {
		if (UserSession.loggingEnabled) {
			Log.d(TAG, String.valueOf(message));
		}
	}

	/** 输出一次接口调用返回的内容 */
	public static void logHttp(String content) {
		if (UserSession.loggingEnabled) {
			Log.d(HTTP_TAG, String.valueOf(content));
		}
	}
}
