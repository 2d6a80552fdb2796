package com.yy.common.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.activity.UserSetPasswordActivity;
import com.chijiusong.o2otakeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionedAdapterTest {
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void tappingTheSubmitCellOfThePasswordScreenChecksTheInput() {
		UserSetPasswordActivity screen = Robolectric.buildActivity(UserSetPasswordActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.listview);
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 5, 5);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 4, 4);
		assertEquals("请输入旧密码!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void positionsResolveToHeadersCellsAndFootersAndClicksReachTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SectionedAdapter adapter = new SectionedAdapter(activity, new SectionedDataSource() {
			public int getSectionCount() { return 3; }
			public int getRowCount(int s) { return 2 - s; }
			public boolean hasHeader(int s) { return s != 1; }
			public boolean hasFooter(int s) { return s == 0; }
			public Object getHeaderItem(int s) { return "H" + s; }
			public Object getFooterItem(int s) { return "F" + s; }
			public Object getCellItem(int s, int r) { return s + "." + r; }
			public View getCellView(int s, int r, View convertView, ViewGroup parent) { return new TextView(activity); }
		}, new SectionedListener() {
			public void onCellClick(int s, int r) { events.add("cell " + s + "." + r); }
			public void onHeaderClick(int s) { events.add("header " + s); }
			public void onFooterLongClick(int s) { events.add("long footer " + s); }
		});
		List<String> items = new ArrayList<>();
		List<Integer> types = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add((String) adapter.getItem(i));
			types.add(adapter.getItemViewType(i));
		}
		assertEquals(List.of("H0", "0.0", "0.1", "F0", "1.0", "H2"), items);
		assertEquals(List.of(0, 2, 2, 1, 2, 0), types);

		ListView list = new ListView(activity);
		list.addHeaderView(new TextView(activity));
		list.setAdapter(adapter);
		for (int position : new int[] {0, 1, 5, 9}) {
			adapter.onItemClick(list, null, position, position);
		}
		assertTrue(adapter.onItemLongClick(list, null, 4, 4));
		assertFalse(adapter.onItemLongClick(list, null, 0, 0));
		assertEquals(List.of("header 0", "cell 1.0", "long footer 0"), events);
	}
}
