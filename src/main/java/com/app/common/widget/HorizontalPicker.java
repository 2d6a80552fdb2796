/*
 * An integer stepper built on a TextView. The left compound drawable works as a minus button, the
 * right one works as a plus button, and the text between them shows the value over an optional
 * background. Every value change goes through setValue, which clamps the value to the min..max
 * range, writes it as text and notifies the value listener only when the text actually differs.
 * onTextChanged sends typed text back into setValue, and the minus and plus taps in handleTouch
 * call it through decrement and increment. The constructor sets defaults, then reads attributes,
 * then sets up drawables, and it needs that order.
 */
package com.app.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chijiusong.o2otakeout.R;
import com.yy.common.util.Logger;

public class HorizontalPicker extends TextView implements TextWatcher {

	/**
	 * Touch zone codes: the zone where a press starts is kept in touchState and compared again on
	 * release.
	 */
	private static final int TOUCH_MINUS = 1;
	private static final int TOUCH_TEXT = 0;
	private static final int TOUCH_PLUS = 2;

	private int maxValue;
	private int minValue;
	private int value;
	private boolean pendingUpdate;

	private int touchState;

	private Drawable textBackground;
	private Drawable minusDrawable;
	private Drawable plusDrawable;
	private Drawable defaultMinusDrawable;
	private Drawable defaultPlusDrawable;

	/**
	 * The resource id last applied by setTextBackgroundResource, or 0 after a background was set
	 * some other way. It lets a repeated call with the same id skip reloading.
	 */
	private int textBackgroundResId;
	private View.OnClickListener plusClickListener;
	private View.OnClickListener minusClickListener;
	private View.OnClickListener textClickListener;
	private OnValueChangedListener valueChangedListener;
	private boolean inputEnabled;
	/**
	 * Reused by every onDraw to avoid allocating. It stays null until the constructor body runs,
	 * which onTextChanged uses as its guard.
	 */
	private Rect textBounds;

	/**
	 * horizontal picker
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public HorizontalPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		minValue = 0;
		maxValue = 9999;
		value = minValue;
		inputEnabled = true;
		pendingUpdate = false;
		textBounds = new Rect();
		// readAttributes must run before initDrawables, so a textBackground given in XML is not
		// replaced by the default one.
		readAttributes(context, attrs);
		initDrawables();
	}

	/**
	 * horizontal picker
	 * 
	 * @param context
	 * @param attrs
	 */
	public HorizontalPicker(Context context, AttributeSet attrs) {
		// Uses the theme's edit text style as the default, so the picker gets EditText styling
		// unless a style overrides it.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	/**
	 * horizontal picker
	 * 
	 * @param context
	 */
	public HorizontalPicker(Context context) {
		this(context, null);
	}

	private void initDrawables() {
		setGravity(Gravity.CENTER);
		if (textBackground == null) {
			textBackground = getResources().getDrawable(
					R.drawable.picker_middle);
		}
		// Index 0 is the left drawable and index 2 is the right one, so drawables given in XML
		// take the place of the built-in minus and plus images.
		minusDrawable = getCompoundDrawables()[0];
		plusDrawable = getCompoundDrawables()[2];
		if (minusDrawable == null) {
			minusDrawable = getResources().getDrawable(
					R.drawable.picker_minus);
		}
		if (plusDrawable == null) {
			plusDrawable = getResources().getDrawable(
					R.drawable.picker_plus);
		}

		defaultMinusDrawable = getResources().getDrawable(
				R.drawable.picker_minus);
		defaultPlusDrawable = getResources()
				.getDrawable(R.drawable.picker_plus);
		// setCompoundDrawables uses each drawable's own bounds, so bounds must be set first or the
		// drawables would have zero size.
		minusDrawable.setBounds(0, 0, minusDrawable.getIntrinsicWidth(),
				minusDrawable.getIntrinsicHeight());
		plusDrawable.setBounds(0, 0, plusDrawable.getIntrinsicWidth(),
				plusDrawable.getIntrinsicHeight());
		defaultMinusDrawable.setBounds(0, 0,
				defaultMinusDrawable.getIntrinsicWidth(),
				defaultMinusDrawable.getIntrinsicHeight());
		defaultPlusDrawable.setBounds(0, 0,
				defaultPlusDrawable.getIntrinsicWidth(),
				defaultMinusDrawable.getIntrinsicHeight());
		// The top and bottom compound drawables are passed back unchanged.
		setCompoundDrawables(minusDrawable, getCompoundDrawables()[1],
				plusDrawable, getCompoundDrawables()[3]);

		if (!TextUtils.isEmpty(getText())) {
			// Text given in XML must be a plain integer, or parseInt throws during construction.
			// The parsed value is stored without clamping.
			value = Integer.parseInt(getText().toString());
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HorizontalPicker);
		try {
			minValue = typedArray.getInt(R.styleable.HorizontalPicker_min, minValue);
			// A missing max attribute falls back to 9999, and a missing min keeps 0.
			maxValue = typedArray.getInt(R.styleable.HorizontalPicker_max, 9999);
			textBackground = typedArray.getDrawable(R.styleable.HorizontalPicker_textBackground);
		} finally {
			// Recycling in finally returns the TypedArray even if a read throws.
			typedArray.recycle();
		}
	}

	private void updateTouchState(boolean isInMinus, boolean isInPlus) {
		if (isInMinus) {
			this.touchState = TOUCH_MINUS;
		} else if (isInPlus) {
			this.touchState = TOUCH_PLUS;
		} else {
			this.touchState = TOUCH_TEXT;
		}
	}

	private void increment() {
		setValue(value + 1);
	}

	private void decrement() {
		setValue(value - 1);
	}

	/**
	 * 回调
	 * 
	 * @param event
	 * @return
	 */
	public boolean handleTouch(MotionEvent event) {
		boolean handled = false;
		if (isEnabled()) {
			// getAction rather than getActionMasked, so pointer actions from a second finger match
			// neither branch below.
			int actionMask = event.getAction();
			// The minus zone is the strip between the left padding and the total left padding.
			// Example: padding 10, drawable 40 wide, drawable padding 5 gives x strictly between
			// 10 and 55. The plus zone mirrors this from the right edge.
			boolean isInMinus = event.getX() < getTotalPaddingLeft()
					&& event.getX() > getPaddingLeft();
			boolean isInPlus = event.getX() > getWidth() - getTotalPaddingRight()
					&& event.getX() < getWidth() - getPaddingRight();
			if (actionMask == MotionEvent.ACTION_DOWN) {
				updateTouchState(isInMinus, isInPlus);
				// A press that starts in the text zone is not claimed, so onTouchEvent passes it
				// to TextView for focus and cursor handling.
				if (isInMinus || isInPlus) {
					handled = true;
				}
			} else if (actionMask == MotionEvent.ACTION_UP) {
				// A step needs both the press and the release in the same button zone, so sliding
				// off a button cancels it. Removing the left or right drawable also turns off that
				// button.
				if (isInMinus && touchState == TOUCH_MINUS
						&& getCompoundDrawables()[0] != null) {
					// setValue clamps the result, so at the minimum nothing changes, but the minus
					// listener still fires.
					decrement();
					if (minusClickListener != null) {
						minusClickListener.onClick(this);
					}
					handled = true;
				} else if (isInPlus && touchState == TOUCH_PLUS
						&& getCompoundDrawables()[2] != null) {
					increment();
					if (plusClickListener != null) {
						plusClickListener.onClick(this);
					}
					handled = true;
				} else {
					// A text click needs the press to start and end outside both button zones.
					boolean isTextClick = !isInMinus && !isInPlus
							&& touchState == TOUCH_TEXT;
					Logger.error("touchState" + (touchState == TOUCH_TEXT));
					if (isTextClick && textClickListener != null) {
						textClickListener.onClick(this);
						Logger.error("text click");
					} else {
						Logger.error("no text click");
					}
					// Resets the zone so the next release is judged against a fresh press.
					touchState = TOUCH_TEXT;
				}
			}
		}
		return handled;
	}

	/**
	 * 变化
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 变化
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 获取最大值
	 * 
	 * @return
	 */
	public int getMaxValue() {
		return maxValue;
	}

	/**
	 * 获取最小值
	 * 
	 * @return
	 */
	public int getMinValue() {
		return minValue;
	}

	/**
	 * 获取值
	 * 
	 * @return
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (textBackground != null) {
			// The background spans the gap between the two button drawables, inside the top and
			// bottom padding.
			textBounds.left = getTotalPaddingLeft();
			textBounds.top = getPaddingTop();
			textBounds.right = getWidth() - getTotalPaddingRight();
			textBounds.bottom = getHeight() - getPaddingBottom();

			textBackground.setBounds(textBounds);
			textBackground.draw(canvas);
		}
		// The background is drawn before super.onDraw, so the text and compound drawables are
		// painted over it.
		super.onDraw(canvas);
	}

	/**
	 * 变化回调
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Same signature as TextView's own onTextChanged, so this runs on every text change. The
		// super constructor sets the layout's text before the fields are: that text stays as given.
		if (textBounds == null) {
			return;
		}
		// Starts from the current value, so text that fails the checks below leaves the value
		// unchanged.
		int inputValue = value;
		// Empty or non-digit text, including a minus sign, keeps the old value; a digit string
		// beyond int range counts as above the max.
		if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
			try {
				inputValue = Integer.parseInt(s.toString());
			} catch (NumberFormatException e) {
				inputValue = maxValue;
			}
		}
		// Example with max 9999: typing 12000 makes setValue write "9999". That setText calls this
		// method again, and the second pass stops because the text already matches.
		setValue(inputValue);
	}

	/**
	 * 触摸回调
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// Button presses are consumed here; everything else goes to TextView's normal handling.
		if (handleTouch(event)) {
			handled = true;
		} else {
			Logger.error("no drawable touch");
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	public void setHpText(int proValue) {
		setText(proValue + "");
		// By the time onTextChanged calls setValue the text already matches, so no listener fires
		// and value is set here, from the text as clamped.
		value = Integer.parseInt(getText().toString());
	}

	/**
	 * 设置最大
	 * 
	 * @param proValue
	 */
	public void setMaxValue(int proValue) {
		maxValue = proValue;
		// Only lowering the max below the current value rewrites the text, and it rewrites it to
		// the new max.
		if (value > maxValue) {
			setText(maxValue + "");
		}
	}

	/**
	 * 设置最小值
	 * 
	 * @param proValue
	 */
	public void setMinValue(int proValue) {
		this.minValue = proValue;
		// Only raising the min above the current value rewrites the text, and it rewrites it to
		// the new min.
		if (value < minValue) {
			setText(minValue + "");
		}
	}

	/**
	 * 减按钮回调
	 * 
	 * @param l
	 */
	public void setOnMinusClickListener(View.OnClickListener l) {
		minusClickListener = l;
		Logger.error("textMinsClickListener");
	}

	/**
	 * 加按钮回调
	 * 
	 * @param l
	 */
	public void setOnPlusClickListener(View.OnClickListener l) {
		plusClickListener = l;
		Logger.error("textPlusClickListener");
	}

	/**
	 * 文字按钮回调
	 * 
	 * @param l
	 */
	public void setOnTextClickListener(View.OnClickListener l) {
		textClickListener = l;
		Logger.error("textClickListener");
	}

	/**
	 * 值回调
	 * 
	 * @param onValuechangelistener
	 */
	public void setOnValueChangedListener(
			OnValueChangedListener onValuechangelistener) {
		valueChangedListener = onValuechangelistener;
	}

	/**
	 * 背景
	 * 
	 * @param background
	 */
	public void setTextBackground(Drawable background) {
		textBackground = background;
		invalidate();
	}

	/**
	 * 颜色
	 * 
	 * @param color
	 */
	@SuppressLint("NewApi")
	public void setTextBackgroundColor(int color) {
		if ((textBackground instanceof ColorDrawable)
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setColor on ColorDrawable needs API 11 or later. mutate is called first so other
			// drawables sharing the same constant state are not recolored.
			ColorDrawable drawable = (ColorDrawable) textBackground.mutate();
			drawable.setColor(color);
			setTextBackground(textBackground);
		} else {
			setTextBackground(new ColorDrawable(color));
		}
		// Clears the stored id, so a later setTextBackgroundResource with the old id loads it
		// again.
		textBackgroundResId = 0;
	}

	/**
	 * 背景
	 * 
	 * @param resourceId
	 */
	public void setTextBackgroundResource(int resourceId) {
		// Id 0 always clears the background to null. A nonzero id equal to the current one is
		// skipped.
		if (resourceId == 0 || resourceId != textBackgroundResId) {
			setTextBackground(resourceId != 0 ? getResources().getDrawable(
					resourceId) : null);
			textBackgroundResId = resourceId;
		}
	}

	/**
	 * 值
	 * 
	 * @param proValue
	 */
	public void setValue(int proValue) {
		// Max is applied before min, so if min is greater than max the result is min. Example:
		// with range 0..9999, setValue(-3) gives 0 and 10000 gives 9999.
		if (proValue > maxValue) {
			proValue = maxValue;
		}
		if (proValue < minValue) {
			proValue = minValue;
		}
		String inputValue = String.valueOf(proValue);
		// Comparing against the text makes repeated calls do nothing, and it ends the re-entry
		// from onTextChanged.
		if (!inputValue.equals(getText().toString())) {
			int oldValue = value;
			// value is updated before setText, so the nested onTextChanged call finds matching
			// text and returns without notifying again.
			value = proValue;
			setText(inputValue);
			if (valueChangedListener != null) {
				valueChangedListener.onValueChanged(this, oldValue, value);
			}
		}
	}

}
