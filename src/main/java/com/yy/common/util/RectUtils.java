/*
 * Example: x 10, y 20, width 30, height 40 gives Rect(10, 20, 40, 60).
 */
package com.yy.common.util;

import android.graphics.Rect;

public class RectUtils {

	/** 由左上角坐标和宽高得到矩形 */
	public static Rect createRect(int x, int y, int width, int height) {
		return new Rect(x, y, x + width, y + height);
	}
}
