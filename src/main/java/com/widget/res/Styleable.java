package com.widget.res;

import com.chijiusong.o2otakeout.R;

/**
 * 自定义控件的属性表(res/values/attrs.xml 中声明).
 */
public final class Styleable {

	/**
	 * HorizontalPicker 属性下标：0 max，1 min，2 textBackground.
	 */
	public static final int[] HorizontalPicker = R.styleable.HorizontalPicker;

	private Styleable() {
	}
}
