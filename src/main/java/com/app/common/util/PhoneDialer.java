/*
 * Opens the system dialer with a number filled in, without placing the call.
 */
package com.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yy.common.util.Logger;

/**
 * 打电话工具类
 *
 */
public class PhoneDialer {

	//日志输出标志
	private static final String TAG = PhoneDialer.class.getSimpleName();

	//打开拨号界面并填入号码
	public static void dial(Context context, String phone){
		// A null or empty number only logs and starts nothing.
		if(TextUtils.isEmpty(phone)){
			Logger.info("phoneNum is Empty");
		}
		else{
			// ACTION_DIAL only shows the dialer, so the user still has to press call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			context.startActivity(intent);
		}
	}
	
}
