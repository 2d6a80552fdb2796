/*
 * HorizontalPicker reports a value change with both the old and new values.
 */
package com.app.common.widget;

/**
 * HorizontalPicker 数值变化回调
 */
public interface OnValueChangedListener {

	void onValueChanged(HorizontalPicker picker, int oldValue, int newValue);
}
