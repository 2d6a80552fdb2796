/*
 * Tests AdapterLayout, which places one child per adapter item between its header and footer
 * views. Each test starts with header h, items a and b, and footer f. The tests check the order of
 * the children, the positions passed to click listeners, how notifyDataSetChanged reuses or
 * rebuilds children, and that a smaller adapter or none replaces the old children.
 */
package com.app.common.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterLayoutTest {
	/**
	 * The activity is only built, not set up, because it serves only as the context for views.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();
	private final AdapterLayout layout = new AdapterLayout(activity);
	private final List<String> items = new ArrayList<>(List.of("a", "b"));
	private final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);

	@Before
	public void setUp() {
		TestSupport.reset();
		// Headers and footers are assigned as fields before setAdapter, so the first build already
		// includes them.
		layout.headerViews = new ArrayList<>(List.of(text("h")));
		layout.footerViews = new ArrayList<>(List.of(text("f")));
		layout.setAdapter(adapter);
	}

	private TextView text(String s) {
		TextView view = new TextView(activity);
		view.setText(s);
		return view;
	}

	private List<String> shown() {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < layout.getChildCount(); i++) texts.add(((TextView) layout.getChildAt(i)).getText().toString());
		return texts;
	}

	@Test
	public void itemsSitBetweenHeadersAndFootersAndClicksGiveTheirPositions() {
		List<String> events = new ArrayList<>();
		assertEquals(List.of("h", "a", "b", "f"), shown());
		layout.setOnItemClickListener((parent, view, position, id) -> events.add("click " + position));
		layout.setOnItemLongClickListener((parent, view, position, id) -> events.add("long " + position));
		// The header click adds no event, because only item views report clicks.
		layout.getChildAt(0).performClick();
		// Child 2 is item b: it reports position 1 while headers are not counted, and position 2
		// after setIsCountHeaderItem(true).
		layout.getChildAt(2).performClick();
		// performLongClick returns true, so the long-click listener counts as having handled the
		// click.
		assertTrue(layout.getChildAt(2).performLongClick());
		layout.setIsCountHeaderItem(true);
		layout.getChildAt(2).performClick();
		assertEquals(List.of("click 1", "long 1", "click 2"), events);
	}

	@Test
	public void notifyDataSetChangedRebindsConvertViewsInPlaceOrRebuilds() {
		View first = layout.getChildAt(1);
		items.set(0, "z");
		adapter.notifyDataSetChanged();
		// Same size and same view type, so the existing child is rebound in place rather than
		// replaced.
		assertSame(first, layout.getChildAt(1));
		items.addAll(List.of("c", "d"));
		adapter.notifyDataSetChanged();
		// Growing from two items to four rebuilds the children, still between the header and the
		// footer.
		assertEquals(List.of("h", "z", "b", "c", "d", "f"), shown());

		ArrayAdapter<String> fresh = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Passing null as convertView makes getView return a new view every time, and the
				// layout rejects that with IllegalStateException on the next refresh.
				return super.getView(position, null, parent);
			}
		};
		layout.setAdapter(fresh);
		assertThrows(IllegalStateException.class, fresh::notifyDataSetChanged);
	}

	@Test
	public void aSmallerAdapterOrNoneReplacesTheOldChildren() {
		ArrayAdapter<String> one = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, List.of("x")) {
			@Override
			public int getViewTypeCount() {
				// Even with two view types declared, and x using type 1, the result is still the
				// usual header, item, footer order.
				return 2;
			}

			@Override
			public int getItemViewType(int position) {
				return getItem(position).equals("x") ? 1 : 0;
			}
		};
		layout.setAdapter(one);
		assertEquals(List.of("h", "x", "f"), shown());
		layout.setAdapter(null);
		// With no adapter, the headers and footers are removed as well.
		assertEquals(0, layout.getChildCount());
	}
}
