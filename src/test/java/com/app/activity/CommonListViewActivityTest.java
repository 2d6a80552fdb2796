/*
 * Robolectric tests of CommonListViewActivity against StandInService data. Each test opens the
 * activity with a category code in "param" and a title, then waits for the first load. They check
 * the listed store names, pull-to-refresh, the end of paging, the empty view, the detail intent
 * and the error path.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.common.util.HostConfig;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.OrderListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonListViewActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private CommonListViewActivity open(String code, String title) {
		Intent intent = new Intent().putExtra("param", code).putExtra("title", title);
		CommonListViewActivity activity = Robolectric.buildActivity(CommonListViewActivity.class, intent).setup().get();
		// The wait ends when the first load's refresh indicator stops; the extra idle lets the
		// list lay out its rows.
		TestSupport.waitFor(() -> !activity.swipeContainer.isRefreshing());
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// getChildAt covers only rows attached to the ListView, so off-screen stores are not
			// collected.
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_store_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void listsOnlyThatCategorysStores() {
		// Category "3" is expected to list exactly these two stores, in this order.
		CommonListViewActivity activity = open("3", "馋嘴小吃");
		assertEquals(List.of("周记麻辣烫", "红姐特色小吃"), names(activity.listview));
		TextView title = activity.findViewById(R.id.yy_navigation_bar_title);
		assertEquals("馋嘴小吃", title.getText().toString());
	}

	@Test
	public void pullToRefreshReloads() throws Exception {
		CommonListViewActivity activity = open("1", "快餐简餐");
		// The old list object is kept so the wait can detect the reload by identity rather than by
		// content.
		OrderListModel before = activity.storeList;
		TestSupport.pullDown(activity.swipeContainer);
		assertTrue(activity.swipeContainer.isRefreshing());
		TestSupport.waitFor(() -> activity.storeList != before && !activity.swipeContainer.isRefreshing());
		ShadowLooper.idleMainLooper();
		assertNotSame(before, activity.storeList);
		assertEquals(List.of("老王黄焖鸡米饭", "川味小炒馆"), names(activity.listview));
	}

	@Test
	public void loadMoreStopsLoading() {
		CommonListViewActivity activity = open("0", "全部");
		ListView list = activity.listview;
		// Three upward drags from y 400 to 20 in 20px steps scroll the list to its end.
		for (int drag = 0; drag < 3; drag++) {
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
			for (int y = 380; y >= 20; y -= 20) {
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 20, 0));
		}
		// ListView wraps its adapter in a HeaderViewListAdapter once a footer is added, so the
		// wrapper shows loading started; zero footers with 7 rows means it stopped.
		assertTrue("the loading footer was shown", list.getAdapter() instanceof HeaderViewListAdapter);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(7, list.getAdapter().getCount());
		assertFalse(activity.swipeContainer.isRefreshing());
	}

	@Test
	public void categoryWithNoStoreShowsTheEmptyView() {
		CommonListViewActivity activity = open("4", "其他");
		// Category "4" has no stores, so the list is hidden and viewEmpty is shown.
		assertEquals(0, activity.listview.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.viewEmpty.getVisibility());
		assertEquals(View.GONE, activity.listview.getVisibility());
	}

	@Test
	public void tapOpensTheStoresDetail() {
		CommonListViewActivity activity = open("5", "蛋糕");
		ListView list = activity.listview;
		// Position 0 is the first store of category "5"; expected extras are storeId 6,
		// priceDistribution 5 and priceSending 50.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("6 甜心蛋糕坊 5 50", TestSupport.openedStore(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void failedCallShowsItsToast() {
		// Set after setUp, since reset points HostConfig back at the service; a connection to port
		// 1 is expected to fail, so the error toast and empty view show.
		HostConfig.setHost("http://127.0.0.1:1/");
		CommonListViewActivity activity = open("1", "快餐简餐");
		assertEquals("获取WebService数据错误", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.viewEmpty.getVisibility());
	}
}
