/*
 * Covers the cart pop-up, which lists rows already in CartDao. The cart is seeded through the
 * application context before the activity is built, so the rows are there on first layout. Picker
 * taps reuse DetailActivityTest.tap. The first test follows submit through the login gate to
 * SubmitOrderActivity, which is built from the intent PopCartActivity started, and then clears the
 * cart.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopCartActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void pickersUpdateTheCartSubmitOpensTheOrderAndClearEmptiesIt() {
		// Rows written through the application context are expected to be read by the activity's
		// own CartDao.
		CartDao cart = new CartDao(RuntimeEnvironment.getApplication());
		cart.add(item("1001", 18, 1));
		cart.add(item("1004", 4, 2));
		Intent fromDetail = new Intent().putExtra("storeId", "1").putExtra("storeTitle", "老王黄焖鸡米饭")
				.putExtra("priceDistribution", "2").putExtra("priceSending", "15");
		PopCartActivity pop = Robolectric.buildActivity(PopCartActivity.class, fromDetail).setup().get();
		ShadowLooper.idleMainLooper();
		// 18 × 1 + 4 × 2 = 26.0.
		assertEquals("￥ 26.0", pop.tvOrderTotal.getText().toString());

		DetailActivityTest.tap(pop.listview.getChildAt(0).findViewById(R.id.number_pick), true);
		assertEquals(2, cart.getItem(1001).count);
		HorizontalPicker second = pop.listview.getChildAt(1).findViewById(R.id.number_pick);
		// Row two holds dish 1004 with count 2, so two minus taps go 2 → 1 → 0 and remove the row
		// from the cart and the list.
		DetailActivityTest.tap(second, false);
		DetailActivityTest.tap(second, false);
		assertEquals(1, cart.getAll().size());
		assertEquals(1, pop.listview.getAdapter().getCount());
		// Only dish 1001 is left, now at 2 × 18 = 36.0.
		assertEquals("￥ 36.0", pop.tvOrderTotal.getText().toString());

		pop.btnSubmit.performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(pop).getNextStartedActivity().getComponent().getClassName());
		UserSession.getInstance().saveUserInfo("u13622220200", "1", "13622220200", "13622220200");
		pop.btnSubmit.performClick();
		// Builds the next screen from the recorded intent to check what PopCartActivity passed on.
		SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(pop).getNextStartedActivity()).setup().get();
		// 36.0 of dishes plus the delivery fee of 2 gives 38.0.
		assertEquals("38.0", submit.tvOrderTotal.getText().toString());

		pop.tvClearAll.performClick();
		assertEquals(0, cart.getAll().size());
		assertTrue(pop.isFinishing());
		// After clearing, submit only toasts. The test expects the message exactly as the activity
		// shows it.
		pop.btnSubmit.performClick();
		assertEquals("购物还有东西哦~~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void takingTheLastDishOutLeavesAnEmptyList() {
		new CartDao(RuntimeEnvironment.getApplication()).add(item("1001", 18, 1));
		// Built without extras; only the seeded cart row matters here.
		PopCartActivity pop = Robolectric.buildActivity(PopCartActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		DetailActivityTest.tap(pop.listview.getChildAt(0).findViewById(R.id.number_pick), false);
		assertEquals(0, pop.listview.getAdapter().getCount());
		// When the last row goes, the list's height is set to 0 rather than left at its former
		// size.
		assertEquals(0, pop.listview.getLayoutParams().height);
	}

	private static CartItem item(String id, double price, int count) {
		CartItem item = new CartItem();
		item.id = id;
		// shopName is filled so each row has a name to bind.
		item.shopName = "菜" + id;
		item.price = price;
		item.count = count;
		return item;
	}
}
