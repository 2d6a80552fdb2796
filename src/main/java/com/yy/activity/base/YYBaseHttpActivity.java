/*
 * Lowest activity layer: onCreate creates one HttpRequestHandle and one YYHttpGps per activity,
 * passing the activity as their listener and location delegate. onDestroy cancels the HTTP handle
 * before the framework teardown, and onLocationReceived is an empty default that YYNavActivity
 * overrides.
 */
package com.yy.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.common.http.HttpRequestHandle;
import com.yy.common.http.HttpRequestListener;
import com.yy.common.http.LocationDelegate;
import com.yy.common.http.YYHttpGps;
import com.yy.common.util.ObjectUtils;

public class YYBaseHttpActivity extends FragmentActivity implements LocationDelegate, HttpRequestListener {

	public YYHttpGps gps;

	public HttpRequestHandle httpClient;

	@Override
	public void onLocationReceived() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpClient = new HttpRequestHandle(this, this);
		gps = new YYHttpGps(this, this);
	}

	@Override
	protected void onDestroy() {
		if (ObjectUtils.isNotNull(httpClient)) {
			httpClient.cancel();
		}
		super.onDestroy();
	}

}
