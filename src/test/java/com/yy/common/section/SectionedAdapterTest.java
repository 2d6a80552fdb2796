/*
 * Checks SectionedAdapter two ways: through the list of the password screen, and through a small
 * hand-made data source. With the hand-made source it checks how flat list positions map to
 * headers, cells and footers, their view types, and which listener method a click or long click
 * reaches. The events list records those callbacks in order.
 */
package com.yy.common.section;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.activity.UserSetPasswordActivity;
import com.chijiusong.o2otakeout.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionedAdapterTest {
	private final List<String> events = new ArrayList<>();

	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void onlyTheSubmitCellOfThePasswordScreenChecksTheInput() {
		ListView list = Robolectric.buildActivity(UserSetPasswordActivity.class).setup().get().findViewById(R.id.listview);
		// Clicks pass a null view, so the password screen's click handling must not need one.
		// Positions 2 and 5 must not run the input check.
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 5, 5);
		assertNull(ShadowToast.getTextOfLatestToast());
		// With every field still empty, the click at position 4 runs the check, which rejects the
		// form with a toast.
		list.performItemClick(null, 4, 4);
		assertEquals("请输入旧密码!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void positionsResolveToHeadersCellsAndFootersAndClicksReachTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		SectionedAdapter adapter = new SectionedAdapter(activity, new SectionedDataSource() {
			public int getSectionCount() { return 3; }
			// The source has 3 sections with 2, 1 and 0 rows. Sections 0 and 2 have headers, and
			// only section 0 has a footer. That gives 6 positions, the last one a header with no
			// rows under it.
			public int getRowCount(int s) { return 2 - s; }
			public boolean hasHeader(int s) { return s != 1; }
			public boolean hasFooter(int s) { return s == 0; }
			public Object getHeaderItem(int s) { return "H" + s; }
			public Object getFooterItem(int s) { return "F" + s; }
			public Object getCellItem(int s, int r) { return s + "." + r; }
			// getCellView returns null, which is only safe because the list is never laid out in
			// this test.
			public View getCellView(int s, int r, View convertView, ViewGroup parent) { return null; }
		}, new SectionedListener() {
			public void onCellClick(int s, int r) { events.add(s + "." + r); }
			public void onHeaderClick(int s) { events.add("H" + s); }
			public void onFooterLongClick(int s) { events.add("long F" + s); }
		});
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i) + ":" + adapter.getItemViewType(i));
		// Headers report view type 0, footers 1 and cells 2.
		assertEquals(List.of("H0:0", "0.0:2", "0.1:2", "F0:1", "1.0:2", "H2:0"), items);

		ListView list = new ListView(activity);
		// The ListView's own header shifts adapter positions by one. So clicks at 1, 5 and 7 mean
		// adapter positions 0 (H0), 4 (cell 1.0) and 6, which is past the end and ignored. The
		// click at 0 hits the list header and is ignored too.
		list.addHeaderView(new TextView(activity));
		list.setAdapter(adapter);
		for (int position : new int[] {0, 1, 5, 7}) adapter.onItemClick(list, null, position, position);
		// Position 4 is adapter position 3, footer F0, so the long click is handled and returns
		// true. The list header at 0 returns false.
		assertTrue(adapter.onItemLongClick(list, null, 4, 4));
		assertFalse(adapter.onItemLongClick(list, null, 0, 0));
		assertEquals(List.of("H0", "1.0", "long F0"), events);
	}
}
