package com.app.webservice;

import a.a.a.h;

/**
 * 接口调用结果的回调，在主线程调用；调用失败时 result 为 null。
 */
public interface ResponseListener {
	void onResponse(h result);
}
