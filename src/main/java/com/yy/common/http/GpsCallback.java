/*
 * Lifecycle callbacks for one API call: start, finish, error text, and handleResponse, which
 * returns true when it has consumed the result.
 */
package com.yy.common.http;

import com.yy.common.util.ApiResponse;

/**
 * 接口调用过程的回调（YYNavActivity 实现）。
 */
public interface GpsCallback {

	/** 返回 true 表示该结果已在此处理（如登录失效） */
	boolean handleResponse(ApiResponse response);

	void onError(String message);

	void onRequestStart();

	void onRequestFinish();
}
