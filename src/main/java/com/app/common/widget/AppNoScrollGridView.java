/*
 * GridView that measures to the full height of its content, so it can sit inside a scrolling
 * parent, and can paint divider lines between cells. The dividers are drawn in onDraw, before the
 * children, so the children paint over them; their color and width are loaded on first use.
 */
package com.app.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.chijiusong.o2otakeout.R;

import java.lang.reflect.Field;

public class AppNoScrollGridView extends GridView {
	private ColorDrawable dividerDrawable;
	private int dividerWidth;
	private boolean drawDivider;

	public AppNoScrollGridView(Context context) {
		super(context);
	}

	public AppNoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Horizontal band dividerWidth tall, starting at the child's bottom edge and running across
	 * the width.
	 */
	private void drawRowDivider(Canvas canvas, View child) {
		final int width = getRight();
		final int top = child.getBottom();
		final int bottom = top + dividerWidth;
		dividerDrawable.setBounds(0, top, width, bottom);
		dividerDrawable.draw(canvas);
	}

	/**
	 * Unlike drawRowDivider, this band ends at the child's bottom, so it lies inside the first
	 * row.
	 */
	private void drawFirstRowDivider(Canvas canvas, View child) {
		final int width = getRight();
		final int bottom = child.getBottom();
		final int top = bottom - dividerWidth;
		dividerDrawable.setBounds(0, top, width, bottom);
		dividerDrawable.draw(canvas);

	}

	/**
	 * Vertical band starting at the child's right edge and spanning the full grid height.
	 */
	private void drawColumnDivider(Canvas canvas, View child) {
		final int left = child.getRight();
		final int right = left + dividerWidth;
		final int height = getHeight();
		dividerDrawable.setBounds(left, 0, right, height);
		dividerDrawable.draw(canvas);
	}

	/**
	 * Any failed lookup leaves -1, which falls back to 3 columns.
	 */
	@SuppressLint("NewApi")
	private int getColumns() {
		int columns = -1;
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			columns = getNumColumns();
		} else {
			Class<?> currentClass = this.getClass();
			Field field;
			try {
				field = currentClass.getDeclaredField("mNumColumns");
				try {
					columns = field.getInt(this);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		
		if(columns == -1){
			columns = 3;
		}
		return columns;
	}

	protected void drawDividers(Canvas canvas) {
		if (dividerDrawable == null) {
			Resources res = getContext().getResources();
			int color = res.getColor(R.color.gray_stroke);
			dividerWidth = (int) res.getDimension(R.dimen.stroke_width);
			dividerDrawable = new ColorDrawable(color);
		}

		int numColumns = getColumns();

		int numChildren = this.getChildCount();
		
		// Children in an incomplete last row are skipped: 3 columns and 8 children give a
		// remainder of 2, so only indexes 0 to 5 are handled.
		int needDrawColNum = numChildren % numColumns;
		int num = numChildren - needDrawColNum;

		View child;
		for (int i = 0; i < num; i++) {

			//画列分割线
			if (i < numColumns && (numColumns - 1) != i % numColumns) {
				child = getChildAt(i);
				if (numChildren > numColumns) {
					drawColumnDivider(canvas, child);
				} else {
					drawColumnDivider(canvas, child);
				}
			}

			//画行分割线
			if (i == 0) {
				child = getChildAt(i);
				drawFirstRowDivider(canvas, child);
			} else if (i % numColumns == 0) {
				child = getChildAt(i);
				drawRowDivider(canvas, child);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Off by default; setIsDrewDivider turns it on.
		if (drawDivider) {
			drawDividers(canvas);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry; with AT_MOST, the
		// grid takes the height of all its rows instead of scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setIsDrewDivider(boolean isDrewDivider) {
		this.drawDivider = isDrewDivider;
	}
}
