/*
 * Base for API result handlers: a subclass implements onApiSuccess and reaches the page's
 * GpsCallback through the protected final callback field.
 */
package com.yy.common.http;

import com.yy.common.util.ApiResponse;

/**
 * 接口结果的处理者：成功的结果交给 onApiSuccess，调用过程报告给 GpsCallback。
 */
public abstract class JsonResponseHandler {
	protected final GpsCallback callback;

	public JsonResponseHandler(GpsCallback callback) {
		this.callback = callback;
	}

	public abstract void onApiSuccess(ApiResponse response);
}
