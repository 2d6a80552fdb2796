/*
 * cancelAll takes a Context and returns at once; the class keeps no state.
 */
package com.yy.common.http;

import android.content.Context;

/**
 * 按页面取消请求。本应用的接口调用都经由 com.app.webservice.WebServiceClient，
 * 此处不登记任何请求，所以没有要取消的。
 */
public class HttpClientHolder {

	public static void cancelAll(Context context) {
	}
}
