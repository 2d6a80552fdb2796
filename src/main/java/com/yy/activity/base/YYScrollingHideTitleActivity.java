/*
 * Collapses and restores the navigation bar as the user drags vertically. Every touch goes through
 * dispatchTouchEvent into handleTouch, which first delivers it to the normal view tree and then,
 * on a vertical move, starts a 200 ms animator whose updates set the nav bar's top margin.
 * navBarHidden flips when an animation starts, and animating blocks new ones until onAnimationEnd.
 * The height used to show the bar again is captured on window focus changes.
 */
package com.yy.activity.base;

import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.yy.common.util.Logger;

public class YYScrollingHideTitleActivity extends YYNavActivity implements ValueAnimator.AnimatorUpdateListener,
		Animator.AnimatorListener {
	/**
	 * 导航栏折叠 手动,网页滑动
	 */
	private static int navBarHeight = 0;
	/**
	 * Flipped as soon as an animation starts, so during an animation it already holds the target
	 * state.
	 */
	private boolean navBarHidden = false;
	private boolean animating = false;

	/**
	 * Position of the previous event, updated on every move, so the thresholds compare consecutive
	 * events and not the whole drag.
	 */
	private float lastX = 0f;
	private float lastY = 0f;

	private boolean shouldShowNavBar = false;
	private boolean shouldHideNavBar = false;

	private boolean handleTouch(MotionEvent ev) {

		// Returns true only while an animation runs; otherwise it returns false, and the result of
		// the normal dispatch above is not passed back.
		boolean result = false;
		// 处理列表事件、拦截，ListView的onTouch接口
		super.dispatchTouchEvent(ev);// 不能删除
		// While animating, moves are neither tracked nor allowed to start another animation;
		// onAnimationEnd clears the flag.
		if (animating) {
			result = true;
		} else {

			int action = ev.getAction();
			float x = ev.getX();
			float y = ev.getY();
			Logger.info("x,y-------------------------------->" + x + "," + y);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				boolean shouldMove = false;
				// Between two consecutive events the finger must move more than 8 px vertically
				// and less than 8 px horizontally: (100, 300) to (103, 290) gives deltaX 3 and
				// deltaY 10 and counts, while a slow 5 px step never does.
				float deltaX = Math.abs(x - lastX);
				float deltaY = Math.abs(y - lastY);
				// upSliding is true when y grows, which means the finger moves toward the bottom
				// of the screen; a shrinking y hides a shown bar and a growing y shows a hidden
				// one.
				boolean upSliding = y > lastY;
				// 手指上下移动，左右移动忽略
				if (deltaX < 8 && deltaY > 8) {
					shouldMove = true;
				}
				lastY = y;
				lastX = x;
				// 隐藏导航栏
				shouldHideNavBar = shouldMove && !navBarHidden && !upSliding; // 手指向上滑动，条件下下滑还没有出
				// 显示导航栏
				shouldShowNavBar = shouldMove && navBarHidden && upSliding;
				if (shouldHideNavBar) {
					// Runs from 0 to minus the container's current height, for example 0 to -48
					// for a 48 px bar, so the top margin pushes the bar out of view.
					ObjectAnimator animator = ObjectAnimator.ofInt(navBarParent,
							"translationY",
							new int[] { 0, -(navBarParent.getHeight()) });
					animator.setInterpolator(new AccelerateDecelerateInterpolator());
					animator.setDuration(200L);
					animator.addUpdateListener(this);
					animator.addListener(this);
					animator.start();
				} else if (shouldShowNavBar) {
					int[] values = new int[2];
					Logger.info("f[0]------------------------->" + values[0]);
					// Starts from the height saved in onWindowFocusChanged, not the container's
					// current height.
					values[0] = -navBarHeight;
					values[1] = 0;
					ObjectAnimator animator = ObjectAnimator.ofInt(navBarParent, "translationY", values);
					animator.setDuration(200L);
					animator.setInterpolator(new AccelerateDecelerateInterpolator());
					animator.addUpdateListener(this);
					animator.addListener(this);
					animator.start();
				} else {
					// Neither case applies, so navBarHidden is not flipped and animating is not
					// set.
					break;
				}

				navBarHidden = !navBarHidden;
				animating = true;
				break;
			}// End Switch
		}
		return result;
	}

	public void setNavBarTopMargin(int h) {// navBar向上移动
		// Replaces the bar view's layout params with full-size ones whose top margin is h;
		// negative values move the bar above the top of its container.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.setMargins(0, h, 0, 0);
		navBar.getView().setLayoutParams(lp);
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The value from animation.getAnimatedValue() is cast to Integer and used as the nav bar's top margin.
		int h = (Integer) animation.getAnimatedValue();
		Logger.info(h + "-------------------------------------------");
		setNavBarTopMargin(h);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Lets the next qualifying move start a new animation.
		animating = false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		Logger.error("11111");
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return handleTouch(ev);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The field is static, so every instance of this class shares the height, and it is
		// refreshed whenever any of them gains or loses focus.
		navBarHeight = navBarParent.getHeight();
	}
}
