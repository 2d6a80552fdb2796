/*
 * Exercises the store menu screen. Categories and dishes load from the service, HorizontalPicker
 * taps add and remove CartDao rows while the badge and total follow, a sold-out dish is refused,
 * and submit checks for an empty cart, the minimum order and then login, in that order. The intent
 * helper supplies the store id, delivery fee and minimum order as string extras. tap is
 * package-visible so PopCartActivityTest can reuse it. Each test waits on adapter counts for the
 * asynchronous load, then idles the main looper so the ListView lays out its rows before
 * getChildAt is used.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.common.widget.HorizontalPicker;
import com.app.dao.CartDao;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void menuPickersFillTheCartAndLeavingEmptiesIt() {
		// The controller is kept so the lifecycle can be driven through to destroy at the end.
		ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent("1", "2", "15")).setup();
		DetailActivity detail = controller.get();
		ListView categories = detail.findViewById(R.id.lv_category);
		// Store 1 has two categories and three dishes; dishes is checked for null first because
		// the list may not be inflated yet.
		TestSupport.waitFor(() -> categories.getAdapter().getCount() == 2 && dishes(detail) != null && dishes(detail).getAdapter().getCount() == 3);
		// Without this idle the ListView has no laid-out children, and getChildAt would return
		// null.
		ShadowLooper.idleMainLooper();
		assertEquals("饮品", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_category_name)).getText().toString());
		assertEquals("黄焖鸡米饭(大份)", ((TextView) dishes(detail).getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
		CartDao cart = new CartDao(detail);
		HorizontalPicker picker = picker(detail, 0);

		tap(picker, true);
		tap(picker, true);
		// Moves the main looper clock on one second so that anything the taps posted with a delay
		// runs before the cart is read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(2, cart.getItem(1001).count);
		assertEquals("2", detail.cartBadge.getText().toString());
		// Two portions at 18.0 give 2 × 18.0 = 36.0, shown after the "￥ " prefix.
		assertEquals("￥ 36.0", detail.tvTotalCart.getText().toString());

		tap(picker, false);
		assertEquals(1, cart.getItem(1001).count);
		assertEquals("￥ 18.0", detail.tvTotalCart.getText().toString());
		tap(picker, false);
		// A minus tap at count 1 removes the row instead of keeping it with count 0.
		assertEquals(0, cart.getAll().size());
		assertEquals("0", detail.cartBadge.getText().toString());

		tap(picker, true);
		detail.ivCart.performClick();
		Intent pop = shadowOf(detail).getNextStartedActivity();
		assertEquals(PopCartActivity.class.getName(), pop.getComponent().getClassName());
		assertEquals("1", pop.getStringExtra("storeId"));
		// Destroying the activity is expected to empty the cart, including the dish added just
		// before the cart icon was clicked.
		controller.pause().stop().destroy();
		assertEquals(0, cart.getAll().size());
	}

	@Test
	public void soldOutDishOnlyToasts() {
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent("2", "3", "20")).setup().get();
		TestSupport.waitFor(() -> dishes(detail) != null && dishes(detail).getAdapter().getCount() == 3);
		ShadowLooper.idleMainLooper();
		// Row 2 of store 2 is expected to be sold out: the plus tap only toasts and the cart stays
		// empty.
		tap(picker(detail, 2), true);
		assertEquals("该商品已经无货!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new CartDao(detail).getAll().size());
	}

	@Test
	public void submitChecksTheCartTheMinimumAndTheLogin() {
		// The fee is 2 and the minimum order is 15.
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent("1", "2", "15")).setup().get();
		detail.btnSubmit.performClick();
		assertEquals("购物还没有东西哦~~", ShadowToast.getTextOfLatestToast());

		CartDao cart = new CartDao(detail);
		// 4 × 2 = 8.0 against the minimum of 15 leaves 15 − 8 = 7.0, the shortfall in the toast.
		cart.add(item("1004", 4, 2));
		detail.btnSubmit.performClick();
		assertEquals("还差7.0元才可以配送哦~", ShadowToast.getTextOfLatestToast());

		// Adding 18 × 1 makes 26.0, which clears the minimum, so the next gate is login.
		cart.add(item("1001", 18, 1));
		detail.btnSubmit.performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		UserSession.getInstance().saveUserInfo("u13622220100", "1", "13622220100", "13622220100");
		detail.btnSubmit.performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("priceDistribution"));
		// ordermoney is the cart total of 8 + 18 = 26.0 without the fee, which travels separately
		// as priceDistribution "2".
		assertEquals("26.0", next.getStringExtra("ordermoney"));
		assertEquals("1", next.getStringExtra("storeId"));
	}

	private static Intent intent(String storeId, String fee, String minimum) {
		return new Intent().putExtra("storeId", storeId).putExtra("storeTitle", "店")
				.putExtra("priceDistribution", fee).putExtra("priceSending", minimum);
	}

	private static CartItem item(String id, double price, int count) {
		CartItem item = new CartItem();
		item.id = id;
		item.price = price;
		item.count = count;
		return item;
	}

	private static ListView dishes(DetailActivity detail) {
		return detail.findViewById(R.id.lv_detail);
	}

	private static HorizontalPicker picker(DetailActivity detail, int row) {
		return dishes(detail).getChildAt(row).findViewById(R.id.number_pick);
	}

	/**
	 * Touches the picker inside its right padding for plus or its left padding for minus. x is the
	 * side's total padding plus its plain padding, halved, measured from that edge: for example,
	 * width 200 with 40 and 10 on the right gives 200 − 25 = 175. A DOWN and then an UP at the
	 * same point at y 5 make a tap.
	 */
	static void tap(HorizontalPicker picker, boolean plus) {
		float x = plus ? picker.getWidth() - (picker.getTotalPaddingRight() + picker.getPaddingRight()) / 2f
				: (picker.getTotalPaddingLeft() + picker.getPaddingLeft()) / 2f;
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
	}
}
