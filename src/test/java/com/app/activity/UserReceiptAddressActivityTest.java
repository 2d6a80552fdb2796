/*
 * Tests the two address screens and the add-address form against live service data. logIn
 * registers a user through TestSupport.soap, saves the given addresses in order and stores the
 * session. rows waits for the list, then renders each row as its address plus a default marker.
 * The first saved address is expected to be the default. UserReceiptAddressActivity1 changes the
 * default and finishes, while UserReceiptAddressActivity also returns the chosen address as its
 * result.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.common.widget.CellView;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserReceiptAddressActivityTest {

	/**
	 * Set by logIn so that a test can save more addresses for the same user.
	 */
	private String userId;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void ownListShowsRefreshesOpensNewAndSetsTheDefault() throws Exception {
		logIn("13733330801", "东街1号", "西街2号");
		UserReceiptAddressActivity1 activity = Robolectric.setupActivity(UserReceiptAddressActivity1.class);
		assertEquals("[东街1号 默认, 西街2号]", rows(activity, 2));

		// Saved without the screen knowing, so only the refresh can make it appear.
		TestSupport.soap("SaveAddress", "userid", userId, "UsersAddress", "南街3号");
		activity.onRefresh();
		assertEquals("[东街1号 默认, 西街2号, 南街3号]", rows(activity, 3));

		activity.findViewById(R.id.yy_navigation_bar_right_button).performClick();
		assertEquals(UserReceiptAddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Both the navigation-bar button and the add-address cell must open the same form.
		activity.findViewById(R.id.cell_add_address).performClick();
		assertEquals(UserReceiptAddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		ListView list = activity.findViewById(R.id.listview);
		// Position 1 is the second address; choosing it makes it the default and closes the
		// screen.
		list.performItemClick(list.getChildAt(1), 1, 1);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// A freshly opened screen loads from the service again, which shows the new default was
		// stored and not only drawn.
		assertEquals("[东街1号, 西街2号 默认, 南街3号]", rows(Robolectric.setupActivity(UserReceiptAddressActivity1.class), 3));
	}

	@Test
	public void pickerSetsTheDefaultAndHandsItBack() throws Exception {
		logIn("13733330802", "北街4号", "中街5号");
		UserReceiptAddressActivity activity = Robolectric.setupActivity(UserReceiptAddressActivity.class);
		assertEquals("[北街4号 默认, 中街5号]", rows(activity, 2));
		ListView list = activity.findViewById(R.id.listview);
		list.performItemClick(list.getChildAt(1), 1, 1);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The picker returns the chosen address text in the UsersAddress extra.
		assertEquals("中街5号", shadowOf(activity).getResultIntent().getStringExtra("UsersAddress"));
		assertEquals("[北街4号, 中街5号 默认]", rows(Robolectric.setupActivity(UserReceiptAddressActivity.class), 2));
	}

	@Test
	public void newAddressIsCheckedSavedAndListed() throws Exception {
		logIn("13733330803");
		// The list is opened before the form so that pause and resume can later show it reloading.
		ActivityController<UserReceiptAddressActivity1> list = Robolectric.buildActivity(UserReceiptAddressActivity1.class).setup();
		UserReceiptAddAddressActivity add = Robolectric.setupActivity(UserReceiptAddAddressActivity.class);
		CellView address = add.findViewById(R.id.cell_address);
		// The save action is on the view with id button_delete.
		View save = add.findViewById(R.id.button_delete);
		save.performClick();
		assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
		// 51 characters is one over the limit; the 50 below are accepted, so exactly 50 is still
		// allowed.
		address.setInfoText("路".repeat(51));
		save.performClick();
		assertEquals("收货地址不能超过50字", ShadowToast.getTextOfLatestToast());
		address.setInfoText("路".repeat(50));
		save.performClick();
		TestSupport.waitFor(add::isFinishing);
		assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());

		// Cycling pause and resume makes the list that is already open reload and show the new
		// address.
		list.pause().resume();
		// The only address of a user who had none becomes the default.
		assertEquals("[" + "路".repeat(50) + " 默认]", rows(list.get(), 1));
	}

	private void logIn(String tel, String... addresses) throws Exception {
		userId = TestSupport.soap("UserInsert", "tel", tel, "username", "u" + tel, "password", "pw").getRecord("data").getString("UserID");
		for (String address : addresses) {
			TestSupport.soap("SaveAddress", "userid", userId, "UsersAddress", address);
		}
		// Stores the session with the generated id; here the last argument is the username, not
		// the phone number.
		UserSession.getInstance().saveUserInfo("u" + tel, userId, tel, "u" + tel);
	}

	private static String rows(Activity activity, int count) {
		ListView list = activity.findViewById(R.id.listview);
		// The adapter holds one more entry than there are addresses, so count + 1 is awaited, and
		// only the first count rows are read.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == count + 1);
		// Lets the list lay out its children before getChildAt is used.
		ShadowLooper.idleMainLooper();
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			View row = list.getChildAt(i);
			// A row counts as the default when its iv_default_address view is visible.
			boolean isDefault = row.findViewById(R.id.iv_default_address).getVisibility() == View.VISIBLE;
			shown.add(((TextView) row.findViewById(R.id.tv_user_address)).getText() + (isDefault ? " 默认" : ""));
		}
		return shown.toString();
	}
}
