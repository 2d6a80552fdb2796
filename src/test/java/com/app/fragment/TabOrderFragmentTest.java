/*
 * Robolectric tests for the order tab that MainActivity opens when the tab_index extra is 1.
 * Logged out, the tab should show its empty panel with a login link. Logged in, the test first
 * creates a user, an address and orders through TestSupport.soap and stores the session in
 * UserSession. It then checks the rows, a refresh and the intents started from a row and its
 * tv_more view. Orders load asynchronously, so every list check first waits on the adapter count
 * with TestSupport.waitFor and then idles the main looper before reading rows.
 */
package com.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.activity.MainActivity;
import com.app.activity.OrderListViewActivity;
import com.app.activity.UserLoginActivity;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class TabOrderFragmentTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void loggedOutShowsTheLoginPrompt() {
		MainActivity main = openOrderTab();
		// The fragment is looked up by the tag MainActivity gives it; if the tag changes,
		// findFragmentByTag returns null and the test fails with a NullPointerException rather
		// than an assertion.
		View root = main.getSupportFragmentManager().findFragmentByTag("订单").getView();
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.refresh_layout).getVisibility());
		root.findViewById(R.id.tv_user_login).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedInListsRefreshesAndOpensOrdersAndStores() throws Exception {
		String tel = "13733330601";
		// The data record of the UserInsert reply carries the new UserID, which every later SOAP
		// call and the session need.
		String userId = TestSupport.soap("UserInsert", "tel", tel, "username", "u" + tel, "password", "pw").getRecord("data").getString("UserID");
		TestSupport.soap("SaveAddress", "userid", userId, "UsersAddress", "幸福路6号");
		// The first order's id is kept because, once three orders exist, the list puts it at index
		// 2 (newest first), and the detail intent at the end must carry it.
		String first = TestSupport.soap("SubmitOrder", "userid", userId, "storeid", "1", "ordermoney", "38").getRecord("data").getString("OrderID");
		TestSupport.soap("SubmitOrder", "userid", userId, "storeid", "2", "ordermoney", "50");
		// saveUserInfo takes token, user id, party id and account in that order, as
		// UserSessionTest shows; here the username is both token and account.
		UserSession.getInstance().saveUserInfo("u" + tel, userId, tel, "u" + tel);

		MainActivity main = openOrderTab();
		TabOrderFragment tab = (TabOrderFragment) main.getSupportFragmentManager().findFragmentByTag("订单");
		ListView list = tab.getView().findViewById(R.id.listview);
		// The adapter count reaches 2 only after the asynchronous load; idling the looper then
		// lets the rows be laid out, so getChildAt returns them.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		ShadowLooper.idleMainLooper();
		// Because the list is newest first, row 0 holds the store 2 order and row 1 the store 1
		// order.
		assertEquals("川味小炒馆", text(list.getChildAt(0), R.id.tv_store_name));
		assertEquals(tel, text(list.getChildAt(1), R.id.tv_order_tel));

		TestSupport.soap("SubmitOrder", "userid", userId, "storeid", "3", "ordermoney", "9");
		// onRefresh is called directly, as the refresh layout's callback would call it, and it
		// must reload to pick up the third order.
		tab.onRefresh();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		ShadowLooper.idleMainLooper();

		// Position 2 is the oldest order (store 1, status 0), so the detail intent below is
		// compared against first.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderListViewActivity.class.getName(), detail.getComponent().getClassName());
		// orderStatus defaults to -1, so a missing extra cannot pass as a new order's status 0.
		// The four extras are joined so that one failure shows them all.
		assertEquals(first + " 1 幸福路6号 0", detail.getStringExtra("orderId") + " " + detail.getStringExtra("storeID") + " "
				+ detail.getStringExtra("orderAddress") + " " + detail.getIntExtra("orderStatus", -1));

		list.getChildAt(2).findViewById(R.id.tv_more).performClick();
		Intent[] store = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the lambda keeps it in
		// store[0]. A one-element array is used because a lambda can only capture effectively
		// final locals. The store screen starts after asynchronous work, hence the wait.
		TestSupport.waitFor(() -> (store[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals("1 老王黄焖鸡米饭 2 15", TestSupport.openedStore(store[0]));
	}

	/**
	 * setup() runs create, start and resume; idling then runs work the activity posted. The tab
	 * assertion catches the extra being ignored.
	 */
	private static MainActivity openOrderTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("tab_index", 1)).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		return main;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
