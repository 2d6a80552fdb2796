/*
 * Exercises the login screen: when the commit button is enabled, the dialogs for blank fields, the
 * register link, a refused password and a successful login. Users are created directly through
 * WebServiceClient before the screen opens. Each test builds a fresh UserLoginActivity through
 * open(), and type() fills both fields before returning the commit button for the test to check or
 * click.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.app.TestSupport;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

	private UserLoginActivity login;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	/**
	 * WebServiceClient.call answers through a callback, so the flag lets the test block until the
	 * insert has replied; the reply body itself is ignored.
	 */
	private static void addUser(String tel, String name, String password) {
		AtomicBoolean done = new AtomicBoolean();
		WebServiceClient.call("/WebService.asmx", "UserInsert",
				Map.of("tel", tel, "username", name, "password", password, "sex", "0"), reply -> done.set(true));
		TestSupport.waitFor(done::get);
	}

	private void open() {
		login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
	}

	private EditText field(int id) {
		return login.findViewById(id);
	}

	/**
	 * Returns the button instead of clicking it, so a test can check isEnabled before, or instead
	 * of, performing the click.
	 */
	private Button type(String account, String password) {
		field(R.id.edittext_account).setText(account);
		field(R.id.edittext_password).setText(password);
		return login.findViewById(R.id.button_commit_login);
	}

	private String dialogMessage() {
		// Reads only the most recent dialog, so each check must come right after the click that
		// raises it.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void buttonNeedsBothFieldsBlankOnesShowDialogsAndRegisterOpens() {
		open();
		// The button stays disabled while either field is empty.
		assertFalse(type("", "").isEnabled());
		assertFalse(type("i7x", "").isEnabled());
		// Spaces count as content for enabling the button, but the click still rejects them as a
		// blank name, as the dialog shows.
		Button button = type("   ", "pw");
		assertTrue(button.isEnabled());
		button.performClick();
		assertEquals("您输入的用户名不能为空！", dialogMessage());
		type("i7x", "  ").performClick();
		assertEquals("您输入的密码不能为空！", dialogMessage());

		login.findViewById(R.id.tv_register).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsTheServiceMessage() {
		addUser("13844440011", "i7wrong", "secret1");
		open();
		type("i7wrong", "secret2").performClick();
		// The toast carries the service's own message, which arrives asynchronously, so it is
		// awaited rather than read at once.
		TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(UserSession.getInstance().isLoggedIn());
	}

	@Test
	public void loginSavesSessionClosesAndFillsTheAccountNextTime() {
		addUser("13844440012", "i7login", "secret1");
		open();
		// The phone number is padded with spaces, so login must trim it and accept it in place of
		// the username.
		type(" 13844440012 ", "secret1").performClick();
		TestSupport.waitFor(login::isFinishing);
		UserSession session = UserSession.getInstance();
		// After logging in by phone, the session token holds the username, while the party id and
		// the account hold the phone number.
		assertEquals("i7login", session.getToken());
		assertFalse(session.getUserId().isEmpty());
		assertEquals("13844440012", session.getPartyId());
		assertEquals("13844440012", session.getAccount());

		// Reopening the screen must prefill the account field from the saved session.
		open();
		assertEquals("13844440012", field(R.id.edittext_account).getText().toString());
	}
}
