/*
 * Draws page dots for a ViewPager. setViewPager subscribes to page changes and to the adapter's
 * data changes, and both trigger a redraw. The dot count comes from the adapter, capped by an
 * optional looper's real count. onMeasure sizes the view to fit the dots exactly, and onDraw
 * centers them and fills the dot for the current page, so nothing shows until a pager is set.
 */
package com.app.common.widget.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆点页码：一页一个点，当前页实心白点，其余半透明.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float gap;

	private ViewPager viewPager;
	private LoopablePagerAdapter looper;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
			invalidate();
		}
	};

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Dots are 3.5dp in radius with 6dp gaps, both converted with the screen density.
		radius = 3.5f * density;
		gap = 6f * density;
		pagePaint.setStyle(Paint.Style.FILL);
		// Unselected dots are white at about half alpha, and the selected dot is opaque white.
		pagePaint.setColor(0x88FFFFFF);
		selectedPaint.setStyle(Paint.Style.FILL);
		selectedPaint.setColor(0xFFFFFFFF);
	}

	/**
	 * 循环的adapter：点数按 getRealCount() 计，页码对其取模.
	 */
	public void setLooper(LoopablePagerAdapter looper) {
		this.looper = looper;
		requestLayout();
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		// Moving to another pager unhooks the page listener from the previous one.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
		PagerAdapter adapter = viewPager.getAdapter();
		// The adapter must already be on the pager, because only the adapter present now is
		// observed for data changes.
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		requestLayout();
		invalidate();
	}

	/**
	 * 点数：实际存在的页数；有looper时取 getRealCount()，但不超过 adapter 的页数，
	 * 所以 getRealCount() 报 Integer.MAX_VALUE 时也只画存在的页.
	 */
	private int getDotCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		int count = viewPager.getAdapter().getCount();
		if (looper != null) {
			count = Math.min(count, looper.getRealCount());
		}
		return Math.max(count, 0);
	}

	private int getCurrentDot(int dotCount) {
		// Example: with a looper reporting 3 real pages, pager item 7 maps to dot 7 % 3 = 1.
		return dotCount == 0 ? 0 : viewPager.getCurrentItem() % dotCount;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getDotCount();
		// Example: 3 dots of 3.5px radius with 6px gaps and no padding give 21 + 12 = 33px, then
		// plus 1, so 34px.
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius
				+ Math.max(count - 1, 0) * gap) + 1;
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getDotCount();
		if (count == 0) {
			return;
		}
		int current = getCurrentDot(count);
		// 点居中于内容区
		float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float dotsWidth = count * 2 * radius + (count - 1) * gap;
		// left is the center of the first dot, half a dot past the point where the centered row
		// begins.
		float left = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + radius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + i * (2 * radius + gap);
			canvas.drawCircle(cx, cy, radius, i == current ? selectedPaint : pagePaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A selection only changes which dot is filled, so a redraw without remeasuring is enough.
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
