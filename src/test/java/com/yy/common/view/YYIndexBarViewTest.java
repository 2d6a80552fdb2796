/*
 * Checks which letter and row YYIndexBarView reports as a finger moves over a 400 px tall bar
 * holding four letters, that is 100 px per row.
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
public class YYIndexBarViewTest {
	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void touchesReportTheLetterUnderTheFingerWhenTheRowChanges() {
		YYIndexBarView bar = new YYIndexBarView(Robolectric.buildActivity(Activity.class).get());
		bar.layout(0, 0, 40, 400);
		List<String> seen = new ArrayList<>();
		// Before any letters or listener are set, a down is still consumed.
		assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 150, 0)));
		bar.setLetters(new ArrayList<>(List.of("A", "B", "C", "D")));
		bar.setOnLetterTouchListener((touched, letter, row) -> seen.add(touched + letter + row));
		int[][] moves = {{MotionEvent.ACTION_DOWN, 150}, {MotionEvent.ACTION_MOVE, 180}, {MotionEvent.ACTION_MOVE, 350},
				{MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_UP, 350}, {MotionEvent.ACTION_DOWN, 399}, {MotionEvent.ACTION_UP, 450}};
		for (int[] m : moves) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 5, m[1], 0));
		// The down at 150 reports row 1. The move to 180 stays on that row and reports nothing.
		// The move to 350 reports row 3. The move to 450, past the bottom, reports nothing new.
		// Ups report false, the up at 450 still naming D3. A new down on row 3 reports again.
		assertEquals(List.of("trueB1", "trueD3", "falseD3", "trueD3", "falseD3"), seen);
	}
}
