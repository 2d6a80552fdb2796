/*
 * Tests the home tab inside MainActivity against a service that returns seven stores. openHome
 * builds MainActivity, finds the fragment by its tag and waits for the list to fill. The tests
 * check that pull-to-refresh replaces storeRecords, the one-page banner and its single indicator
 * dot, the six category cells and their list parameters, and the search button and a store tap.
 * They also check the error toast when the host cannot be reached, including after the screen is
 * destroyed.
 */
package com.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.TestSupport;
import com.app.activity.CommonListViewActivity;
import com.app.activity.MainActivity;
import com.app.activity.SearchStoreActivity;
import com.app.common.util.HostConfig;
import com.app.common.widget.viewpagerindicator.CirclePageIndicator;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.OrderListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabMainFragmentTest {

	private MainActivity main;
	private TabMainFragment home;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private void openHome() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The fragment is registered under the tag 首页.
		home = (TabMainFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
		// Seven is the number of stores the service returns; waiting for it avoids reading an
		// adapter that is still empty.
		TestSupport.waitFor(() -> home.listView.getAdapter().getCount() == 7);
	}

	@Test
	public void pullToRefreshReloadsTheStores() throws Exception {
		openHome();
		// The old reference is kept so the reload can be detected by identity rather than by
		// contents.
		OrderListModel before = home.storeRecords;
		TestSupport.pullDown(home.scrollView);
		// The refresh flag must be on right after the pull, before the reply arrives.
		assertTrue(home.scrollView.isRefreshing());
		TestSupport.waitFor(() -> home.storeRecords != before && !home.scrollView.isRefreshing());
		assertNotSame(before, home.storeRecords);
		assertEquals(7, home.listView.getAdapter().getCount());
	}

	@Test
	public void bannerShowsOnePageWithOneDot() {
		openHome();
		ViewPager banner = home.viewpagerBanner;
		assertEquals(1, banner.getAdapter().getCount());
		ImageView image = banner.getChildAt(0).findViewById(R.id.image);
		// The page's image must be created from the banner drawable resource.
		assertEquals(R.drawable.banner, shadowOf(image.getDrawable()).getCreatedFromResId());
		CirclePageIndicator indicator = home.indicator;
		assertEquals(View.VISIBLE, indicator.getVisibility());
		indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		float radius = 3.5f * main.getResources().getDisplayMetrics().density;
		// One dot: the width is the ceiling of the diameter 2 × 3.5dp plus one pixel, so at
		// density 1 that is 7 + 1 = 8.
		assertEquals((int) Math.ceil(2 * radius) + 1, indicator.getMeasuredWidth());
	}

	@Test
	public void eachCategoryCellOpensItsList() {
		openHome();
		View[] cells = {home.cellTypeAll, home.cellTypeQuick, home.cellTypeDinner, home.cellTypeCanzui,
				home.cellTypeXiaochi, home.cellTypeFlower};
		List<String> opened = new ArrayList<>();
		for (View cell : cells) {
			cell.performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(CommonListViewActivity.class.getName(), next.getComponent().getClassName());
			opened.add(next.getStringExtra("param") + " " + next.getStringExtra("title"));
		}
		// The parameters skip 4: the six cells map to 0, 1, 2, 3, 5 and 6, each with its title.
		assertEquals(List.of("0 全部", "1 快餐简餐", "2 生活服务", "3 馋嘴小吃", "5 蛋糕", "6 鲜花"), opened);
	}

	@Test
	public void searchButtonAndStoreTapOpenTheirScreens() {
		openHome();
		home.yyNavigationBarRightButton.performClick();
		assertEquals(SearchStoreActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		ListView list = home.listView;
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Row 1 is the second store; openedStore sums up the intent that the tap started.
		assertEquals("2 川味小炒馆 3 20", TestSupport.openedStore(shadowOf(main).getNextStartedActivity()));
	}

	@Test
	public void failedCallShowsItsToast() {
		// Nothing normally listens on port 1, so the connection is refused and the call fails
		// quickly.
		HostConfig.setHost("http://127.0.0.1:1/");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor(() -> "获取WebService数据错误".equals(ShadowToast.getTextOfLatestToast()));
		home = (TabMainFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
		assertFalse(home.scrollView.isRefreshing());
		// After the failure, the refresh indicator is off and the list stays empty.
		assertEquals(0, home.listView.getAdapter().getCount());
	}

	@Test
	public void aCallThatFailsAfterTheScreenIsGoneStillShowsItsToast() throws Exception {
		// Port 0 takes any free port; the socket never accepts or answers, so the request stays
		// pending.
		ServerSocket silent = new ServerSocket(0);
		HostConfig.setHost("http://127.0.0.1:" + silent.getLocalPort() + "/");
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		screen.pause().stop().destroy();
		// Closing the socket only after destroy makes the failure arrive when no screen is left,
		// and the toast must still appear.
		silent.close();
		TestSupport.waitFor(() -> "获取WebService数据错误".equals(ShadowToast.getTextOfLatestToast()));
	}
}
