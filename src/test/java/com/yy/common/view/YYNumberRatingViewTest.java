/*
 * Checks how YYNumberRatingView turns the x position of touches on a 500 px wide view into a
 * rating, and when its listener fires.
 */
package com.yy.common.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;

import com.app.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYNumberRatingViewTest {
	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void downAndMoveSetTheRatingUnderTheFingerWithinZeroToCount() {
		YYNumberRatingView view = new YYNumberRatingView(Robolectric.buildActivity(Activity.class).get());
		view.layout(0, 0, 500, 60);
		List<Integer> seen = new ArrayList<>();
		view.listener = v -> seen.add(v.rating);
		int[][] moves = {{MotionEvent.ACTION_DOWN, 230}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 700},
				{MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 450}, {MotionEvent.ACTION_MOVE, -300}};
		for (int[] m : moves) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], m[1], 5, 0));
		// x = 230 gives 3 and 700 is clamped to 5. The move to 250 adds nothing, nor does the up
		// at 450. A move to -300 after the up still sets 0.
		assertEquals(List.of(3, 5, 1, 0), seen);
	}
}
