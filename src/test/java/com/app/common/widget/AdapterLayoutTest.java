package com.app.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterLayoutTest {
	private Activity activity;
	private AdapterLayout layout;
	private final List<String> items = new ArrayList<>(List.of("a", "b"));
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		TestSupport.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new AdapterLayout(activity);
		layout.headerViews = new ArrayList<>(List.of(text("h")));
		layout.footerViews = new ArrayList<>(List.of(text("f")));
	}

	private TextView text(String s) {
		TextView view = new TextView(activity);
		view.setText(s);
		return view;
	}

	private List<String> shown() {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < layout.getChildCount(); i++) {
			texts.add(((TextView) layout.getChildAt(i)).getText().toString());
		}
		return texts;
	}

	@Test
	public void itemsSitBetweenHeadersAndFootersAndClicksGiveTheirPositions() {
		layout.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
		assertEquals(List.of("h", "a", "b", "f"), shown());
		layout.setOnItemClickListener((parent, view, position, id) -> events.add("click " + position));
		layout.setOnItemLongClickListener((parent, view, position, id) -> events.add("long " + position));
		layout.getChildAt(0).performClick();
		layout.getChildAt(2).performClick();
		assertTrue(layout.getChildAt(2).performLongClick());
		layout.setIsCountHeaderItem(true);
		layout.getChildAt(2).performClick();
		assertEquals(List.of("click 1", "long 1", "click 2"), events);
	}

	@Test
	public void notifyDataSetChangedRebindsConvertViewsInPlaceOrRebuilds() {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
		layout.setAdapter(adapter);
		View first = layout.getChildAt(1);
		items.set(0, "z");
		adapter.notifyDataSetChanged();
		assertSame(first, layout.getChildAt(1));
		items.addAll(List.of("c", "d"));
		adapter.notifyDataSetChanged();
		assertEquals(List.of("h", "z", "b", "c", "d", "f"), shown());

		layout.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return super.getView(position, null, parent);
			}
		});
		assertThrows(IllegalStateException.class, ((ArrayAdapter<?>) layout.getAdapter())::notifyDataSetChanged);
	}
}
