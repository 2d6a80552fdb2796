/*
 * Uses String.valueOf(e) as the message, so even a null argument produces a log line instead of an
 * exception.
 */
package com.yy.common.util;

import android.util.Log;

/**
 * 记录捕获到的异常（含堆栈），只在 UserSession.loggingEnabled 为 true 时写入 android.util.Log。
 */
public class ExceptionLogger {
	private static final String TAG = "yy";

	public static void log(Throwable e) {
		if (UserSession.loggingEnabled) {
			Log.e(TAG, String.valueOf(e), e);
		}
	}
}
