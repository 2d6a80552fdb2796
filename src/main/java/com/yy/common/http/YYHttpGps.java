/*
 * Only stores the Context and LocationDelegate given at construction; the class declares no other
 * members.
 */
package com.yy.common.http;

import android.content.Context;

/**
 * 页面的定位助手，定位结果交给 LocationDelegate。应用中没有发起定位的调用。
 */
public class YYHttpGps {
	private final Context context;
	private final LocationDelegate delegate;

	public YYHttpGps(Context context, LocationDelegate delegate) {
		this.context = context;
		this.delegate = delegate;
	}
}
