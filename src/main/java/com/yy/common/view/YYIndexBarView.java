/*
 * Vertical letter index bar that splits its height into equal rows, one per letter, and picks a
 * row from each touch. Pressing or dragging into a new row highlights it and reports it with
 * touching true. Releasing reports the row under the finger with touching false and clears the
 * highlight. While a touch is in progress, the whole bar is tinted with the hover color.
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

import java.util.ArrayList;

public class YYIndexBarView extends View {
	private boolean touching = false;
	/**
	 * Raw list whose items are cast to String when they are drawn or reported.
	 */
	private ArrayList letters;
	/**
	 * Highlighted row, or -1 for none. It is reset on release, so a new press on the same row
	 * reports again.
	 */
	private int selectedIndex;
	private int normalColor;
	private int selectedTextColor;
	private int hoverColor;
	private OnLetterTouchListener listener;
	private float textSize;

	public YYIndexBarView(Context context) {
		super(context);
		initDefaults();
	}

	public YYIndexBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	void initDefaults(){
		letters = new ArrayList();
		selectedIndex = -1;
		normalColor = Color.parseColor("#666666");
		selectedTextColor = Color.parseColor("#FFFFFF");
		hoverColor = Color.parseColor("#55000000");
		textSize = 25.0f;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With no letters or no listener, every event is still claimed by returning true.
		if (letters == null || letters.size() == 0 || null == listener) {
			return true;
		}
		// Row from the y position. For example, y=150 on a 300px view with 26 letters gives
		// (int)(0.5*26)=13. Touches outside the view fail the range check; a release there still
		// counts, at the nearest row.
		int index = (int) (ev.getY() / getHeight() * letters.size());
		if (index < 0 || index >= letters.size()) {
			if (ev.getAction() != MotionEvent.ACTION_UP) return true;
			index = index < 0 ? 0 : letters.size() - 1;
		}
		int oldIndex = selectedIndex;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (oldIndex != index){
				selectedIndex = index;
				listener.onLetterTouched(touching, (String)letters.get(index), index);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			touching = true;
			if (oldIndex != index){
				selectedIndex = index;
				listener.onLetterTouched(touching, (String)letters.get(index), index);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			selectedIndex = -1;
			listener.onLetterTouched(touching, (String)letters.get(index), index);
			invalidate();
			break;
		}
		return true;
	}

	public int getHoverColor() {
		return hoverColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (letters == null || letters.size() == 0) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		// Integer row height: 300px over 26 letters gives 11, and the leftover 14px stay blank at
		// the bottom.
		int dy = height / letters.size();

		if (touching) {
			canvas.drawColor(this.getHoverColor());
		}
		// 设置画笔
		Paint textPaint = new Paint();
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		textPaint.setColor(normalColor);
		Paint selectTextPaint = null;
		for (int i = 0; i < letters.size(); i++) {
			String s = (String)letters.get(i);
			float x = width / 2 - textPaint.measureText(s) / 2;
			//定位文字的y的Base线
			float y = i * dy + dy - (dy - textPaint.measureText(s)) / 2;
			if (i == this.selectedIndex) {
				// The highlight paint is built only when some row is selected.
				if (selectTextPaint == null) {
					selectTextPaint = new Paint();
					selectTextPaint.setTypeface(Typeface.DEFAULT);
					selectTextPaint.setAntiAlias(true);
					selectTextPaint.setTextSize(textSize);
					selectTextPaint.setColor(selectedTextColor);
				}
				canvas.drawText(s, x, y, selectTextPaint);
			} else {
				canvas.drawText(s, x, y, textPaint);
			}
		}
	}

	 /**
	  * Nothing is redrawn here; the new tint shows on the next draw while a touch is in progress.
	  */
	 public void setHoverColor(int hoverColor) {
	    this.hoverColor = hoverColor;
	 }

	 /**
	  * Stores the given list itself, so later changes to it show on the next redraw.
	  */
	 public void setLetters(ArrayList letters) {
	    this.letters = letters;
	    invalidate();
	 }

	 public void setOnLetterTouchListener(OnLetterTouchListener listener) {
	    this.listener = listener;
	 }

}
