/*
 * Robolectric tests for YYNavActivity, the shared screen base. They cover the expired-session path
 * of handleResponse, the shared activity stack and the loading overlay. signIn creates a real user
 * through WebServiceClient and stores it in UserSession before the activity starts.
 */
package com.yy.activity.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.app.TestSupport;
import com.app.webservice.WebServiceClient;
import com.yy.common.util.ApiResponse;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YYNavActivityTest {

	@Before public void setUp() { TestSupport.reset(); }

	private void signIn(String phone, String name) {
		// The one-element array carries the result out of the callback, which may run after call
		// returns; the test waits on it below.
		JsonRecord[] user = new JsonRecord[1];
		// The callback takes the UserInsertResult text from the reply, parses it as JSON and keeps
		// its data record, which holds UserID.
		WebServiceClient.call("http://www.takeout.example/WebService.asmx", "UserInsert", Map.of("tel", phone, "username", name,
				"password", "pass9", "sex", "1"), r -> user[0] = new JsonRecord(r.c("UserInsertResult").toString()).getRecord("data"));
		TestSupport.waitFor(() -> user[0] != null);
		// The phone is stored as both party id and account.
		UserSession.getInstance().saveUserInfo(name, user[0].getString("UserID"), phone, phone);
	}

	/**
	 * Every call builds a new instance; the stack test needs three live at once.
	 */
	private YYNavActivity start() {
		return Robolectric.buildActivity(YYNavActivity.class).setup().get();
	}

	@Test
	public void anExpiredSessionClearsTheUserAndShowsItsDialog() {
		signIn("13955550901", "i9nav01");
		YYNavActivity screen = start();
		ApiResponse reply = new ApiResponse();
		// A fresh ApiResponse is not expired, so handleResponse returns false and must neither log
		// out nor show a dialog.
		assertFalse(screen.handleResponse(reply));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(UserSession.getInstance().isLoggedIn());

		reply.sessionExpired = true;
		assertTrue(screen.handleResponse(reply));
		assertFalse(UserSession.getInstance().isLoggedIn());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\n登录状态已失效,请重新登录!\n", shadowOf(dialog).getMessage().toString());
		// The dialog is expected to be non-cancelable, so Back cannot dismiss it.
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void clearActivityStackFinishesTheOthersAndPopActivityTheCaller() {
		YYNavActivity first = start(), second = start(), caller = start();
		// clearActivityStack must reach the two YYNavActivity instances started before the caller
		// and leave the caller running; popActivity then finishes the caller.
		caller.clearActivityStack();
		assertTrue(first.isFinishing() && second.isFinishing());
		assertFalse(caller.isFinishing());
		caller.popActivity();
		assertTrue(caller.isFinishing());
	}

	@Test
	public void hideLoadingTakesTheLoadingOverlayAway() {
		YYNavActivity screen = start();
		screen.showLoadingMessage("提交中...");
		assertEquals(View.VISIBLE, screen.loadingParent.getVisibility());
		screen.hideLoading();
		assertEquals(View.GONE, screen.loadingParent.getVisibility());
	}
}
