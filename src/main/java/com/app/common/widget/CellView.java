/*
 * Builds a horizontal form row in code: a 16sp label sized to its text, then a single-line
 * borderless EditText that takes the remaining width through weight 1. The label text, hint and
 * input type come from the standard android attributes in the layout XML. A click listener turns
 * the whole row into a button by intercepting touches.
 */
package com.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单元格：左侧标签(android:text)，右侧信息输入框(android:hint、android:inputType)，全部在代码中创建.
 */
public class CellView extends LinearLayout {

	// obtainStyledAttributes 要求属性 id 升序排列
	private static final int[] ATTRS = { android.R.attr.text, android.R.attr.hint, android.R.attr.inputType };
	private static final int ATTR_TEXT = 0;
	private static final int ATTR_HINT = 1;
	private static final int ATTR_INPUT_TYPE = 2;

	private TextView labelView;
	private EditText infoView;

	public CellView(Context context) {
		this(context, null);
	}

	public CellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight(dp(48));
		// The default 15dp horizontal padding applies only when the XML set neither side, so an
		// explicit padding wins.
		if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
			setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
		}

		labelView = new TextView(context);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		labelView.setPadding(0, 0, dp(10), 0);
		addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		infoView = new EditText(context);
		infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		infoView.setBackgroundDrawable(null);
		infoView.setSingleLine(true);
		infoView.setGravity(Gravity.CENTER_VERTICAL);
		addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
			try {
				labelView.setText(a.getText(ATTR_TEXT));
				infoView.setHint(a.getText(ATTR_HINT));
				// TYPE_NULL doubles as the not-set default, so an absent attribute keeps the
				// EditText's own input type.
				int inputType = a.getInt(ATTR_INPUT_TYPE, InputType.TYPE_NULL);
				if (inputType != InputType.TYPE_NULL) {
					infoView.setInputType(inputType);
				}
			} finally {
				// The TypedArray is returned to the pool even when a setter throws.
				a.recycle();
			}
		}
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * 设置了点击监听的单元格整行作按钮用，触摸不交给输入框.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// hasOnClickListeners is checked on every touch event, so adding or removing the listener
		// later takes effect immediately.
		return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
	}

	/**
	 * 信息框中输入的文字(原样，不去空格).
	 */
	public String getInfoText() {
		return infoView.getText().toString();
	}

	public void setInfoText(CharSequence text) {
		infoView.setText(text);
	}

	public EditText getInfoView() {
		return infoView;
	}
}
