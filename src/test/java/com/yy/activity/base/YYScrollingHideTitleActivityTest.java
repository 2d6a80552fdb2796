/*
 * Drives YYScrollingHideTitleActivity through a subclass that records every animation frame, one
 * {uptime, nav bar top margin} pair per frame. Touches are dispatched straight to the activity,
 * and the main looper is idled for 300 ms so the animation can play out.
 */
package com.yy.activity.base;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.app.TestSupport;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YYScrollingHideTitleActivityTest {

	public static class Screen extends YYScrollingHideTitleActivity {
		final List<long[]> frames = new ArrayList<>();

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			super.onAnimationUpdate(animation);
			// The frame is recorded after super has applied it, so the margin is the one this
			// frame set.
			frames.add(new long[] {SystemClock.uptimeMillis(), barTop(this)});
		}
	}

	private Screen screen;

	@Before
	public void setUp() {
		TestSupport.reset();
		screen = Robolectric.buildActivity(Screen.class).setup().windowFocusChanged(true).get();
	}

	private static int barTop(Screen screen) {
		// The nav bar's layout params are cast to MarginLayoutParams; the hide/show is read from
		// their top margin.
		return ((ViewGroup.MarginLayoutParams) screen.navBar.getView().getLayoutParams()).topMargin;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void verticalMovesSlideTheNavBarOutAndBackOneAnimationAtATime() {
		// A zero height would make the final-frame assertion trivially true, so layout must have
		// sized the bar.
		int height = screen.navBarParent.getHeight();
		assertTrue(height > 0);
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		// From the down point, a 20 px upward move starts the hide. The move back down to 320
		// arrives while that animation runs, and the frames show it does not reverse it.
		touch(MotionEvent.ACTION_MOVE, 100, 280);
		touch(MotionEvent.ACTION_MOVE, 100, 320);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		List<long[]> frames = screen.frames;
		long[] first = frames.get(0), last = frames.get(frames.size() - 1);
		assertEquals(0, first[1]);
		assertEquals(-height, last[1]);
		// The hide must take at least 200 ms of uptime, and the middle frame must lie short of
		// -height; together these rule out a jump.
		assertTrue(last[0] - first[0] >= 200 && frames.get(frames.size() / 2)[1] > -height);

		frames.clear();
		// With no animation running, this further downward move starts the show, which begins at
		// -height and ends at 0.
		touch(MotionEvent.ACTION_MOVE, 100, 340);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(-height, frames.get(0)[1]);
		assertEquals(0, barTop(screen));
	}

	@Test
	public void smallOrSidewaysMovesLeaveTheNavBar() {
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		// From the down point at (100, 300), an 8 px vertical move and then a move with 8 px of
		// sideways drift must start no animation at all.
		touch(MotionEvent.ACTION_MOVE, 100, 292);
		touch(MotionEvent.ACTION_MOVE, 108, 270);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(0, screen.frames.size());
	}
}
