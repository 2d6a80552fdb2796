/*
 * Tests the change-password screen, whose form rows are found in its list by their tags. call
 * turns the asynchronous WebServiceClient into a blocking request and returns the method's Result
 * body as a JsonRecord. openAs uses it to create a user, stores the session and opens the screen.
 * type focuses a row's input before setting its text, and save clicks the navigation-bar button
 * and checks the toast. The tests walk through the validation messages in order, then change the
 * password through the submit row.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserSetPasswordActivityTest {

	private UserSetPasswordActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private static JsonRecord call(String method, Map<String, String> params) {
		AtomicReference<String> reply = new AtomicReference<>();
		// The reply field named after the method plus Result holds the JSON text; the reference
		// stays null until the callback runs.
		WebServiceClient.call("/WebService.asmx", method, params, r -> reply.set(r.c(method + "Result").toString()));
		TestSupport.waitFor(() -> reply.get() != null);
		return new JsonRecord(reply.get());
	}

	private void openAs(String tel, String name, String password) {
		String id = call("UserInsert", Map.of("tel", tel, "username", name, "password", password, "sex", "0"))
				.getRecord("data").getString("UserID");
		UserSession.getInstance().saveUserInfo(name, id, tel, name);
		activity = Robolectric.buildActivity(UserSetPasswordActivity.class).setup().get();
		list = activity.findViewById(R.id.listview);
		// Lets the list build its rows so cells can be found by tag.
		ShadowLooper.idleMainLooper();
	}

	private View cell(String tag) {
		// Rows are looked up by tag: oldPassword, newPassword1, newPassword2 and submit.
		return list.findViewWithTag(tag);
	}

	private void type(String tag, String text) {
		EditText input = cell(tag).findViewById(R.id.edittext_input);
		// Focus comes before the text, as it would for a user, and idling afterwards runs any work
		// queued on the main looper.
		input.requestFocus();
		input.setText(text);
		ShadowLooper.idleMainLooper();
	}

	private void save(String toast) {
		// Clearing the toasts first means a missing toast reads as null rather than a leftover
		// from an earlier step.
		ShadowToast.reset();
		activity.findViewById(R.id.yy_navigation_bar_right_button).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formFromTheAssetAndSaveChecksTheFields() {
		openAs("13844440031", "i7pwcheck", "secret1");
		assertEquals("原密码", ((TextView) cell("oldPassword").findViewById(R.id.textview_label)).getText().toString());
		assertEquals("请输入5-15位新密码", ((EditText) cell("newPassword1").findViewById(R.id.edittext_input)).getHint().toString());
		assertEquals("确认密码", ((TextView) cell("newPassword2").findViewById(R.id.textview_label)).getText().toString());
		assertEquals("保存  ", ((Button) activity.findViewById(R.id.yy_navigation_bar_right_button)).getText().toString());

		// Each save reports only the first failing check, in this order: old password, new
		// password, confirmation, length of at least 5, then match.
		save("请输入旧密码!");
		type("oldPassword", "secret1");
		save("请输入新密码!");
		type("newPassword1", "abcd");
		save("请确认新密码!");
		type("newPassword2", "abcd");
		// abcd is 4 characters, one under the minimum, so length is checked before the two entries
		// are compared.
		save("密码长度不能低于5位!");
		type("newPassword1", "abcde");
		// abcde passes the length check but no longer equals the confirmation abcd.
		save("两次密码输入不一致，请重新输入!");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void submitCellChangesThePasswordAfterAWrongOldOneIsRefused() {
		openAs("13844440032", "i7pwchange", "secret1");
		type("oldPassword", "secret9");
		type("newPassword1", "newsecret");
		type("newPassword2", "newsecret");
		View submit = cell("submit");
		// The submit row is clicked through the list at its own position, the way a tap on a list
		// item is delivered.
		int position = list.getPositionForView(submit);
		list.performItemClick(submit, position, position);
		// The service refuses the wrong old password with a toast, and the screen stays open.
		TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());

		type("oldPassword", "secret1");
		list.performItemClick(submit, position, position);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
		// Logging in with the new password through UsesLogin shows the service stored it.
		assertTrue(call("UsesLogin", Map.of("username", "i7pwchange", "password", "newsecret")).getBoolean("succeed"));
	}
}
