/*
 * Row of count equal cells numbered 1 to count, where a press or drag sets the rating to the
 * number of the touched cell. Cells up to the rating are filled and their numbers drawn in the
 * selected color; the rest use the normal color. The listener is called only when the rating
 * actually changes. A release leaves the last rating in place.
 */
package com.yy.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yy.common.util.RectUtils;

public class YYNumberRatingView extends View {
	/**
	 * Starts at 0 (nothing selected); touches keep it within 0..count.
	 */
	public int rating;
	public int count;
	private int normalColor;
	private int selectedColor;
	private float textSize;
	public OnRatingChangeListener listener;

	public YYNumberRatingView(Context context) {
		super(context);
		initDefaults();
	}

	public YYNumberRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	void initDefaults(){
		count = 5;
		normalColor = Color.parseColor("#a09f9f");
		selectedColor = Color.parseColor("#FFFFFF");
		textSize = 35.0f;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touch x is truncated to int before it is divided by the integer cell width. With width
		// 500 and count 5 the cell is 100: x=250 gives 2, so rating 3; x=600 gives 6, clamped to
		// 5; x=-150 gives -1, plus 1 = 0.
		int tempVal = (int) ev.getX() / (getWidth() / count);
		int index = Math.max(0, Math.min(tempVal + 1, count));
		int oldIndex = rating;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (oldIndex != index) {
				rating = index;
				if(null != listener){
					listener.onRatingChanged(this);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if (oldIndex != index) {
				rating = index;
				if(null != listener){
					listener.onRatingChanged(this);
				}
				invalidate();
			}
			break;
		}
		return true;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();
		int dx = width / count;

		// 已选项目底
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#f0734f"));
		// Cells 1..rating get the filled background, and cell i starts at (i-1)*dx.
		for(int i = 1 ;i <= rating; i++){
			canvas.drawRect(RectUtils.createRect((i-1) * dx, 0, dx, height ), paint);
		}

		// 设置未选项目底
		paint.setColor(Color.parseColor("#00000000"));
		for(int i = rating + 1; i <= count; i++) {
			canvas.drawRect(RectUtils.createRect((i-1) * dx, 0, dx, height), paint);
		}


		// 设置文字画笔
		Paint textPaint = new Paint();
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		textPaint.setColor(normalColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint selectTextPaint = new Paint();
		selectTextPaint.setTypeface(Typeface.DEFAULT);
		selectTextPaint.setAntiAlias(true);
		selectTextPaint.setTextSize(textSize);
		selectTextPaint.setColor(selectedColor);
		selectTextPaint.setTextAlign(Paint.Align.CENTER);
		for (int i =1 ; i <= count; i++) {
			String s = "" + i;
			Paint curPaint = i > rating ? textPaint : selectTextPaint;
			// Centres the font box vertically. Top is negative, so bottom minus top is the text
			// height, and subtracting bottom lifts the baseline off the box's lower edge.
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			float y = height - (height - (fm.bottom - fm.top)) / 2 - fm.bottom;
			// Align.CENTER makes x the cell's midpoint.
			canvas.drawText(s, (i-1) * dx + dx / 2, y, curPaint);
		}
	}
	
}
