/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.yy.common.http;

/**
 * 定位结果的回调。
 */
public interface LocationDelegate {
	void onLocationReceived();
}
