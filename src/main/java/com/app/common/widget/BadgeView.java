/*
 * Draws a small count badge over another view by replacing that view in its parent with a
 * FrameLayout that holds the target and the badge. The constructor does this re-parenting at once,
 * so the target should already sit in its final parent when a badge is built. Later setters only
 * move the badge within the frame through updateLayout, and show() makes it visible.
 */
package com.app.common.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数字角标：把目标View包进一个FrameLayout，角标叠在目标的一角；show() 之前不显示.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private final View target;
	private int badgePosition = POSITION_TOP_RIGHT;
	private int badgeMargin;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		// A 3dp padding, converted to pixels for the screen density, keeps the text away from the
		// badge edges.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		setVisibility(View.GONE);
		applyTo(target);
	}

	/**
	 * 目标原位置换成容器：容器沿用目标的布局参数和id，这样RelativeLayout中以该id定位的兄弟View不受影响.
	 */
	private void applyTo(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		FrameLayout container = new FrameLayout(getContext());
		// A target without a parent only gets wrapped, and the container is then attached nowhere.
		if (parent != null) {
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			int index = parent.indexOfChild(target);
			// The target has to leave its parent before the container can take it, because a view
			// can have only one parent.
			parent.removeView(target);
			container.setId(target.getId());
			parent.addView(container, index, lp);
		}
		container.addView(target, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		container.addView(this, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		updateLayout();
	}

	private void updateLayout() {
		// These are the FrameLayout params set in applyTo, so this must not run before the badge
		// is inside its container.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (badgePosition) {
			case POSITION_TOP_LEFT:
				lp.gravity = Gravity.LEFT | Gravity.TOP;
				break;
			case POSITION_BOTTOM_LEFT:
				lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
				break;
			case POSITION_BOTTOM_RIGHT:
				lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
				break;
			case POSITION_CENTER:
				lp.gravity = Gravity.CENTER;
				break;
			// Any value outside the POSITION_* constants ends up here, in the top-right corner, as
			// POSITION_TOP_RIGHT does.
			default:
				lp.gravity = Gravity.RIGHT | Gravity.TOP;
				break;
		}
		lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
		setLayoutParams(lp);
	}

	public View getTarget() {
		return target;
	}

	/**
	 * 角标离目标边缘的距离(px).
	 */
	public void setBadgeMargin(int badgeMargin) {
		this.badgeMargin = badgeMargin;
		updateLayout();
	}

	/**
	 * 角标位置，取 POSITION_* 之一.
	 */
	public void setBadgePosition(int badgePosition) {
		this.badgePosition = badgePosition;
		updateLayout();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
}
