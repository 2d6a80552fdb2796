package com.yy.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.app.TestSupport;
import com.app.activity.UserLoginActivity;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.ApiResponse;
import com.yy.common.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class YYNavActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private void signIn(String phone, String name) {
		AtomicBoolean added = new AtomicBoolean();
		WebServiceClient.call("http://www.takeout.example/WebService.asmx", "UserInsert",
				Map.of("tel", phone, "username", name, "password", "pass9", "sex", "1"), r -> added.set(true));
		TestSupport.waitFor(added::get);
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edittext_account)).setText(phone);
		((EditText) login.findViewById(R.id.edittext_password)).setText("pass9");
		login.findViewById(R.id.button_commit_login).performClick();
		TestSupport.waitFor(login::isFinishing);
	}

	private YYNavActivity start() {
		return Robolectric.buildActivity(YYNavActivity.class).setup().get();
	}

	@Test
	public void anExpiredSessionClearsTheUserAndShowsItsDialog() {
		signIn("13955550901", "i9nav01");
		YYNavActivity screen = start();
		ApiResponse reply = new ApiResponse();
		assertFalse(screen.handleResponse(reply));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(UserSession.getInstance().isLoggedIn());

		reply.sessionExpired = true;
		assertTrue(screen.handleResponse(reply));
		assertFalse(UserSession.getInstance().isLoggedIn());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\n登录状态已失效,请重新登录!\n", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void clearActivityStackFinishesTheOthersAndPopActivityTheCaller() {
		YYNavActivity first = start(), second = start(), caller = start();
		caller.clearActivityStack();
		assertTrue(first.isFinishing() && second.isFinishing());
		assertFalse(caller.isFinishing());
		caller.popActivity();
		assertTrue(caller.isFinishing());
	}
}
