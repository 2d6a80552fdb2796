/*
 * Robolectric tests for the account tab that MainActivity opens when tab_index is 2. A logged-out
 * user gets a login button and a toast instead of the address and password screens. The update,
 * cooperation and phone cells work either way, and the view flips with login and logout. Each test
 * opens the tab through openOwnTab. It checks starts through clickAndGetStarted, which reads and
 * consumes Robolectric's record of started activities.
 */
package com.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.activity.CooperationActivity;
import com.app.activity.MainActivity;
import com.app.activity.UserLoginActivity;
import com.app.activity.UserReceiptAddressActivity1;
import com.app.activity.UserSetPasswordActivity;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabOwnFragmentTest {

	/**
	 * The controller is kept so that tabFollowsLoginAndLogout can pause and resume the same
	 * activity after changing the session.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private void openOwnTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_index", 2);
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
	}

	private int visibility(int id) {
		return main.findViewById(id).getVisibility();
	}

	/**
	 * This returns null when the click started nothing. Since getNextStartedActivity removes the
	 * intent it returns, each call only sees what its own click started.
	 */
	private String clickAndGetStarted(int id) {
		main.findViewById(id).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void loggedOutShowsLoginButtonAndCellsNeedLogin() {
		openOwnTab();
		assertEquals(View.VISIBLE, visibility(R.id.tv_login_btn));
		assertEquals(View.GONE, visibility(R.id.tv_user_login));
		assertEquals(View.GONE, visibility(R.id.button_logout));
		for (int cell : new int[] {R.id.cell_home_address, R.id.cell_home_changepwd}) {
			// The toast record is cleared per cell, so a cell that shows no toast yields null
			// instead of passing on the previous cell's toast.
			ShadowToast.reset();
			assertNull(clickAndGetStarted(cell));
			assertEquals("您还没有登录哦~", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(UserLoginActivity.class.getName(), clickAndGetStarted(R.id.tv_login_btn));
	}

	@Test
	public void updateCooperationAndPhoneCells() {
		openOwnTab();
		main.findViewById(R.id.cell_home_update).performClick();
		// In the test run, the update cell answers with a dialog whose message is the up-to-date
		// text.
		assertEquals("已经是最新版！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(CooperationActivity.class.getName(), clickAndGetStarted(R.id.cell_home_callback));
		main.findViewById(R.id.cell_home_iphone).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13000000000", dial.getDataString());
	}

	@Test
	public void tabFollowsLoginAndLogout() {
		openOwnTab();
		UserSession.getInstance().saveUserInfo("i7tab", "7", "13844440001", "i7tab");
		// The session is saved after the tab is shown, and only the pause/resume makes the tab
		// show it, so the tab is expected to re-read the session on resume.
		controller.pause().resume();
		assertEquals(View.VISIBLE, visibility(R.id.tv_user_login));
		// The name label shows the first saveUserInfo argument.
		assertEquals("i7tab", ((TextView) main.findViewById(R.id.tv_user_login)).getText().toString());
		assertEquals(View.GONE, visibility(R.id.tv_login_btn));
		assertEquals(UserReceiptAddressActivity1.class.getName(), clickAndGetStarted(R.id.cell_home_address));
		assertEquals(UserSetPasswordActivity.class.getName(), clickAndGetStarted(R.id.cell_home_changepwd));

		// Logout must clear the session and switch the views straight away; no further resume
		// happens before the assertions.
		main.findViewById(R.id.button_logout).performClick();
		assertFalse(UserSession.getInstance().isLoggedIn());
		assertEquals("", UserSession.getInstance().getUserId());
		assertEquals(View.VISIBLE, visibility(R.id.tv_login_btn));
		assertEquals(View.GONE, visibility(R.id.tv_user_login));
		assertEquals(View.GONE, visibility(R.id.button_logout));
		assertNull(clickAndGetStarted(R.id.cell_home_address));
	}
}
