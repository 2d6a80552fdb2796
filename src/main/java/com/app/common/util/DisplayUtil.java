/*
 * Reads the default display's size in pixels through the window manager.
 */
package com.app.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 手机屏幕宽度和高度工具类
 * 
 *
 */
public class DisplayUtil {

	//取得屏幕宽度
	public static int getScreenWidth(Context context){
		// Metrics are read fresh on each call and follow the current rotation, so width and height
		// swap when the screen turns.
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	//取得屏幕高度
	public static int getScreenHeight(Context context){
		// Same lookup as getScreenWidth, returning the other dimension.
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
}
