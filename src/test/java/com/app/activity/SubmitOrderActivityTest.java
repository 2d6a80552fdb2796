/*
 * Drives order submission end to end against the web service that TestSupport reaches. It
 * registers a user with one saved address, puts two dishes in the cart table and opens
 * SubmitOrderActivity with store and price extras. Submitting is refused until an address is
 * picked through UserReceiptAddressActivity, whose result is handed back to the submit screen. A
 * second submit then opens MainActivity on its orders tab, and the stored order is read back both
 * from that list and from GetOrderDetail.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.dao.CartDao;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void submitSendsTheOrderAndItsDishesThenShowsTheOrdersTab() {
		String tel = "13622220001";
		// The phone number is reused as the username suffix and the address suffix, so the address
		// shown later can be matched exactly to this user.
		String userId = TestSupport.soap("UserInsert", "tel", tel, "username", "u" + tel, "password", "pw", "sex", "0")
				.getRecord("data").getString("UserID");
		TestSupport.soap("SaveAddress", "userid", userId, "UsersAddress", "幸福路" + tel);
		// The session is stored directly with the service's UserID, so the login screen is never
		// used.
		UserSession.getInstance().saveUserInfo("u" + tel, userId, tel, tel);
		CartDao cart = new CartDao(RuntimeEnvironment.getApplication());
		cart.add(item("1001", "黄焖鸡米饭(大份)", 18, 1));
		cart.add(item("1004", "酸梅汤", 4, 2));

		// Expected total: dishes 18×1 + 4×2 = 26, matching ordermoney; adding priceDistribution 2
		// gives the 28.0 total and the ￥2 bill cell checked below.
		Intent intent = new Intent().putExtra("storeId", "1").putExtra("priceDistribution", "2").putExtra("ordermoney", "26.0");
		SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
		// Runs queued main-thread work, such as list layout, before rows are read with getChildAt.
		ShadowLooper.idleMainLooper();
		// Row 1 is the second cart item, the drink added with count 2.
		assertEquals("x2", ((TextView) submit.listview.getChildAt(1).findViewById(R.id.tv_goods_count)).getText().toString());
		assertEquals("￥2", submit.cellBill.getInfoText());
		assertEquals("28.0", submit.tvOrderTotal.getText().toString());
		// This first submit comes before any address is chosen on this screen, so it must stop
		// with the address toast.
		submit.btnSubmit.performClick();
		assertEquals("请先设置默认地址才能提交订单哦！", ShadowToast.getTextOfLatestToast());

		submit.rlAddressTip.performClick();
		// The intent started by the address tip is reused to build the picker and later to route
		// its result back.
		Intent pick = shadowOf(submit).getNextStartedActivity();
		UserReceiptAddressActivity addresses = Robolectric.buildActivity(UserReceiptAddressActivity.class, pick).setup().get();
		TestSupport.waitFor(() -> addresses.addressList.size() == 1);
		// Tapping the only row selects it, and the picker finishes on its own, so the test waits
		// for that instead of calling finish.
		addresses.listView.performItemClick(null, 0, 0);
		TestSupport.waitFor(addresses::isFinishing);
		// The two activities are built separately, so the picker's result code and intent are
		// passed to the submit screen by hand.
		shadowOf(submit).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertEquals("幸福路" + tel, submit.tvUserAddress.getText().toString());

		submit.btnSubmit.performClick();
		// Submission is asynchronous, so the test polls for the next started activity instead of
		// reading it at once.
		TestSupport.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(submit).getNextStartedActivity()).setup().get();
		// Tab index 1 is where the order list is expected after submitting.
		assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		ListView orders = main.findViewById(R.id.listview);
		TestSupport.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
		ShadowLooper.idleMainLooper();
		assertEquals("老王黄焖鸡米饭", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
		JsonRecord order = (JsonRecord) orders.getAdapter().getItem(0);
		// OrderMoney must equal the 28.0 total, so the delivery fee is part of what the service
		// stored.
		assertEquals(28.0, order.getDouble("OrderMoney", 0), 0);

		// Order details come straight from the service, showing that both dishes and their counts
		// were sent in cart order.
		OrderListModel dishes = TestSupport.soap("GetOrderDetail", "orderid", order.getString("OrderID")).getList("data");
		assertEquals("黄焖鸡米饭(大份) 1", dishes.get(0).getString("MenuName") + " " + dishes.get(0).getString("MenuNumber"));
		assertEquals("酸梅汤 2", dishes.get(1).getString("MenuName") + " " + dishes.get(1).getString("MenuNumber"));
	}

	/**
	 * Builds a cart row for a dish; shopName holds the dish name here.
	 */
	private static CartItem item(String id, String name, double price, int count) {
		CartItem item = new CartItem();
		item.id = id;
		item.shopName = name;
		item.price = price;
		item.count = count;
		return item;
	}
}
