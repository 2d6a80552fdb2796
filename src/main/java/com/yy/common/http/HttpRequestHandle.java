/*
 * Holds the Context and HttpRequestListener given at construction; cancel() has an empty body, so
 * calling it repeatedly or after the page is destroyed has no effect.
 */
package com.yy.common.http;

import android.content.Context;

/**
 * 页面的网络请求句柄，页面销毁时 cancel()。
 * 本应用的接口调用都经由 com.app.webservice.WebServiceClient，不经过此句柄，所以它没有要取消的请求。
 */
public class HttpRequestHandle {
	private final Context context;
	private final HttpRequestListener listener;

	public HttpRequestHandle(Context context, HttpRequestListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void cancel() {
	}
}
