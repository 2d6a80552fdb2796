/*
 * Opens the order detail screen with the extras an order-list row hands over, and checks the
 * header fields, the three-step strip for each status, the dish list and the confirm and cancel
 * buttons. Orders are created on the service through TestSupport.soap. newOrder registers a user,
 * saves an address and submits an order, and keeps the user id in userId so a second order for the
 * same user can follow. steps and shown turn views into short strings so each expectation fits in
 * one assertEquals.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.common.widget.CellView;
import com.chijiusong.o2otakeout.R;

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
public class OrderListViewActivityTest {

	/**
	 * Set by newOrder; the second test reuses it to place another order for the same user.
	 */
	private String userId;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void showsFieldsStepStatesAndDishes() throws Exception {
		String orderId = newOrder("13733330602");
		// Attaches two dishes to the order: 1001 twice and 1004 once.
		TestSupport.soap("SubmitOrderDetail", "data", "[{\"MenuID\":1001,\"MenuNumber\":2},{\"MenuID\":1004,\"MenuNumber\":1}]", "orderid", orderId);

		// Each entry is a step's label and whether its image is selected. Status 0 selects none,
		// status 1 selects two, and status 2 selects all three and hides ll_state. Status 4 labels
		// every step as cancelled and also hides ll_state.
		assertEquals("[未确认:false, 等待配送:false, 未完成:false]", steps(open(orderId, 0)));
		assertEquals("[已确认:true, 等待配送:true, 未完成:false]", steps(open(orderId, 1)));
		assertEquals("[已确认:true, 配送中:true, 完成:true] hidden", steps(open(orderId, 2)));
		assertEquals("[已取消:false, 已取消:false, 已取消:false] hidden", steps(open(orderId, 4)));

		OrderListViewActivity activity = open(orderId, 0);
		// The fee ￥2 and total ￥40 come from the priceDistribution and orderMoney extras, and the
		// order number is "N" plus the id.
		assertEquals("老王黄焖鸡米饭 N" + orderId + " ￥2 ￥40 幸福路7号 13733330602", shown(activity.getWindow().getDecorView(), R.id.tv_store_name,
				R.id.cell_order_id, R.id.cell_send_price, R.id.cell_total_price, R.id.cell_user_address, R.id.cell_user_phone));
		ListView dishes = activity.findViewById(R.id.list);
		TestSupport.waitFor(() -> dishes.getAdapter().getCount() == 2);
		ShadowLooper.idleMainLooper();
		// Dish 1001 is shown at ￥18 with the count of 2 saved on the service.
		assertEquals("黄焖鸡米饭(大份) ￥18 x2", shown(dishes.getChildAt(0), R.id.tv_goods_name, R.id.tv_goods_price, R.id.tv_goods_count));

		// Clicking the second dish row opens its store; openedStore reduces the intent to id,
		// name, fee and minimum.
		dishes.performItemClick(dishes.getChildAt(1), 1, 1);
		assertEquals("1 老王黄焖鸡米饭 2 15", TestSupport.openedStore(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void confirmAndCancelChangeTheOrderOrShowTheRefusal() throws Exception {
		String cancelled = newOrder("13733330603");
		// A second order for the same user, since userId still holds the id from newOrder.
		String confirmed = TestSupport.soap("SubmitOrder", "userid", userId, "storeid", "1", "ordermoney", "40").getRecord("data").getString("OrderID");

		// The first two presses succeed and close the screen. Trying the opposite action
		// afterwards is refused by the service with a toast, and the screen stays open.
		press(cancelled, R.id.btn_cancel, "订单取消成功", true);
		press(confirmed, R.id.btn_commit, "订单确认成功", true);
		press(cancelled, R.id.btn_commit, "订单已取消，不能确认", false);
		press(confirmed, R.id.btn_cancel, "订单已完成，不能取消", false);
	}

	/**
	 * Always opens a fresh screen with status 0, so any refusal must come from the order's state
	 * on the service, not from the extras.
	 */
	private void press(String orderId, int button, String toast, boolean closes) {
		OrderListViewActivity activity = open(orderId, 0);
		activity.findViewById(button).performClick();
		// Confirm and cancel round-trip through the service, so the toast arrives asynchronously.
		TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(closes, activity.isFinishing());
	}

	private String newOrder(String tel) throws Exception {
		// The username is derived from the phone number, so each number gives a distinct user.
		userId = TestSupport.soap("UserInsert", "tel", tel, "username", "u" + tel, "password", "pw").getRecord("data").getString("UserID");
		TestSupport.soap("SaveAddress", "userid", userId, "UsersAddress", "幸福路7号");
		return TestSupport.soap("SubmitOrder", "userid", userId, "storeid", "1", "ordermoney", "40").getRecord("data").getString("OrderID");
	}

	/** The extras as TabOrderFragment hands the row over (status is the row's OrderStatus). */
	private static OrderListViewActivity open(String orderId, int status) {
		Intent intent = new Intent().putExtra("orderId", orderId).putExtra("storeID", "1")
				.putExtra("orderNumber", "N" + orderId).putExtra("orderAddress", "幸福路7号").putExtra("userName", "u")
				.putExtra("useTel", "13733330602").putExtra("storeName", "老王黄焖鸡米饭").putExtra("priceDistribution", "2")
				.putExtra("orderMoney", "40").putExtra("confirmOrderTime", "").putExtra("orderStatus", status);
		return Robolectric.buildActivity(OrderListViewActivity.class, intent).setup().get();
	}

	/**
	 * Reads the HState children in order; List.toString supplies the brackets and comma
	 * separators.
	 */
	private static String steps(OrderListViewActivity activity) {
		ViewGroup states = activity.findViewById(R.id.HState);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < states.getChildCount(); i++) {
			View step = states.getChildAt(i);
			shown.add(shown(step, R.id.tv_state) + ":" + step.findViewById(R.id.image_state).isSelected());
		}
		// Only ll_state's visibility is checked; HState's own visibility is not.
		boolean gone = activity.findViewById(R.id.ll_state).getVisibility() == View.GONE;
		return shown + (gone ? " hidden" : "");
	}

	/**
	 * Needs at least one id, because with none substring(1) on the empty builder throws. Every
	 * view must be a CellView, whose info text is read, or a TextView, or the cast fails.
	 */
	private static String shown(View root, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			View view = root.findViewById(id);
			texts.append(' ').append(view instanceof CellView ? ((CellView) view).getInfoText() : ((TextView) view).getText());
		}
		return texts.substring(1);
	}
}
