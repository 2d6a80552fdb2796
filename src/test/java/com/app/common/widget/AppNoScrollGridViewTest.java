/*
 * Checks that AppNoScrollGridView measures tall enough for all of its rows even under a small
 * height limit. It also checks that the grid draws its 0xFFDDDDDD dividers only after
 * setIsDrewDivider(true). Seven items in three columns make three rows, and only the first two
 * rows are complete, which sets the expected divider list.
 */
package com.app.common.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import com.app.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppNoScrollGridViewTest {

	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void measuresEveryRowAndDrawsDividersOnlyForCompleteRows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppNoScrollGridView grid = new AppNoScrollGridView(activity);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("1", "2", "3", "4", "5", "6", "7")));
		// AT_MOST 10 pixels is less than one row, yet the grid measures the full three rows.
		grid.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.AT_MOST));
		grid.layout(0, 0, 300, grid.getMeasuredHeight());
		View first = grid.getChildAt(0), second = grid.getChildAt(1), fourth = grid.getChildAt(3);
		assertEquals(7, grid.getChildCount());
		assertEquals(3 * first.getHeight(), grid.getHeight());

		List<Rect> dividers = new ArrayList<>();
		Canvas canvas = new Canvas() {
			@Override
			public void drawRect(Rect r, Paint paint) {
				// Only rectangles in the divider color are recorded, so other drawing is left out.
				if (paint.getColor() == 0xFFDDDDDD) dividers.add(new Rect(r));
			}
		};
		grid.draw(canvas);
		assertEquals(List.of(), dividers);
		grid.setIsDrewDivider(true);
		grid.draw(canvas);
		// Divider thickness is one density unit in pixels, truncated to an int.
		int w = (int) activity.getResources().getDisplayMetrics().density, h = grid.getHeight();
		// Expected order: the first column's right edge at full height, the line just inside the
		// first row's bottom, the second column's right edge, then the line under the second row;
		// the partial third row gets none.
		assertEquals(List.of(new Rect(first.getRight(), 0, first.getRight() + w, h), new Rect(0, first.getBottom() - w, 300, first.getBottom()),
				new Rect(second.getRight(), 0, second.getRight() + w, h), new Rect(0, fourth.getBottom(), 300, fourth.getBottom() + w)), dividers);
	}
}
