/*
 * Abstract broadcast receiver whose constructor builds an intent filter for location success
 * actions, failure actions or both, and binds to the application context.
 */
package com.app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.yy.common.util.YYApplication;

/**
 * 定位接收工具类.
 */
public abstract class LocReceiver extends BroadcastReceiver {
	
	private IntentFilter filter;
	private Context context;
	private boolean registered = false;
	
	/**
	 * 构造函数.
	 * 
	 * @param type
	 *            接收结果的类型.
	 *            <p>
	 *            0:成功；<br/>
	 *            1:失败；<br/>
	 *            2:所有.
	 */
	public LocReceiver(int type) {
		// Keeps the application instance rather than a caller's context, so the receiver holds no
		// activity.
		context = YYApplication.getInstance();
		filter = new IntentFilter();
		// A type other than 0, 1 or 2 leaves the filter with no actions, so it matches no
		// broadcast.
		switch (type) {
		case 0:
			filter.addAction("com.yy.loc.success");
			break;
		case 1:
			filter.addAction("com.yy.loc.fail");
			break;
		case 2:
			filter.addAction("com.yy.loc.success");
			filter.addAction("com.yy.loc.fail");
			break;
		}
	}
}
