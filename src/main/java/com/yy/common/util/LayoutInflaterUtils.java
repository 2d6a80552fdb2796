/*
 * Wraps LayoutInflater.inflate with a null root, so the layout's top-level layout_ attributes are
 * discarded.
 */
package com.yy.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutInflaterUtils {

	/** 填充布局，不挂到任何父视图上 */
	public static View inflateLayout(Context context, int layoutResId) {
		return LayoutInflater.from(context).inflate(layoutResId, null);
	}
}
