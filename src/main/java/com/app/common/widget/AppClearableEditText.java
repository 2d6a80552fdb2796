/*
 * EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the text when that icon area is tapped.
 */
package com.app.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chijiusong.o2otakeout.R;

/**
 * 自定义EditText
 * 
 * 
 */
public class AppClearableEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	private Drawable clearDrawable;

	private boolean hasFocus;

	public AppClearableEditText(Context context) {
		this(context, null);
	}

	public AppClearableEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle); // 应用系统默认样式
	}

	public AppClearableEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	private void initClearIcon() {
		// Index 2 is the right drawable, so a drawableRight set in XML is used in place of the
		// default icon.
		clearDrawable = getCompoundDrawables()[2]; // right
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.selector_clear_gray); // 通过getResources方法得到一个可用的Drawable对象
		}
		// Bounds must be set, because setCompoundDrawables, unlike the intrinsic-bounds variant,
		// draws with the drawable's existing bounds.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false); // 默认隐藏图标
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Kept because onTextChanged receives no focus state; text set while unfocused leaves the
		// icon hidden.
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		if (hasFocus) {
			setClearIconVisible(text.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) // 判断手否按到删除按钮
			{
				// The hit area is the strip between the right edge of the text area and the right
				// padding: width 400, padding 10 and total right padding 60 accept x from 340 to
				// 390, both exclusive.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < (getWidth() - getPaddingRight()));
				if (touchable) {
					// Emptying the text triggers onTextChanged with length 0, which hides the icon
					// again.
					this.setText(""); // 清除用户输入
				}
			}
		}
		// The event still reaches EditText, so normal cursor and focus handling continue.
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

}
