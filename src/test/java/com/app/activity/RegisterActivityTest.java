/*
 * Tests the registration screen against the service returned by TestSupport.reset, whose sent SMS
 * messages and stored users can be read back. requestCode fills in the phone number and the
 * current captcha, triggers the SMS and takes the code out of the message text. sexOf reads the
 * service's private users list by reflection to see what was saved. The tests cover the send-code
 * checks and countdown, the order in which submit checks each field, and the refusal of a number
 * that is already registered.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import com.app.TestSupport;
import com.app.common.widget.CellView;
import com.app.helper.CaptchaManager;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import webservice.StandInService;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	private StandInService service;
	private RegisterActivity register;

	@Before
	public void setUp() {
		// A fresh service and a new activity for each test, so users and SMS messages from other
		// tests don't leak in.
		service = TestSupport.reset();
		register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	private void set(int cell, String text) {
		((CellView) register.findViewById(cell)).setInfoText(text);
	}

	private void click(int id, String toast) {
		// Clearing first means a stale toast from an earlier click can't satisfy the assertion;
		// with no new toast the latest text is null and the assertion fails.
		ShadowToast.reset();
		register.findViewById(id).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private String requestCode(String tel) {
		set(R.id.cell_email, tel);
		set(R.id.cell_picture_code, CaptchaManager.getInstance().getCode());
		register.findViewById(R.id.btn_send_msg).performClick();
		// The SMS is sent asynchronously, so the test polls until one to this number shows up.
		TestSupport.waitFor(() -> smsTo(tel) != null);
		String sms = smsTo(tel);
		assertTrue(sms, sms.startsWith("SMS to " + tel + ": 您的注册验证码是:"));
		// The code is everything after the last ASCII colon, for example "SMS to 13844440021:
		// 您的注册验证码是:1234" gives "1234".
		return sms.substring(sms.lastIndexOf(':') + 1);
	}

	private String smsTo(String tel) {
		// Returns the first message to this number, or null when none has been sent.
		return service.sentSms().stream().filter(s -> s.startsWith("SMS to " + tel + ":")).findFirst().orElse(null);
	}

	/**
	 * Returns the stored sex of the user with this phone number, or null when no such user exists.
	 */
	private String sexOf(String tel) throws ReflectiveOperationException {
		Field users = StandInService.class.getDeclaredField("users");
		users.setAccessible(true);
		for (Object user : (List<?>) users.get(service)) {
			Field telField = user.getClass().getDeclaredField("tel");
			Field sexField = user.getClass().getDeclaredField("sex");
			telField.setAccessible(true);
			sexField.setAccessible(true);
			if (tel.equals(telField.get(user))) {
				return (String) sexField.get(user);
			}
		}
		return null;
	}

	@Test
	public void sendCodeChecksTheNumberSendsTheSmsAndCountsDown() {
		assertTrue(((ImageView) register.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
		click(R.id.btn_send_msg, "请填写正确的电话号码");
		set(R.id.cell_email, "12844440021");
		click(R.id.btn_send_msg, "请填写正确的电话号码");
		assertEquals(null, smsTo("12844440021"));
		set(R.id.cell_email, "13844440021");
		// The number is accepted, but the picture code is still empty, so the captcha check fails.
		click(R.id.btn_send_msg, "图片验证码不正确");

		Button send = register.findViewById(R.id.btn_send_msg);
		// The code has one to four digits; while the countdown runs the button reads "请等待…" and is
		// disabled.
		assertTrue(requestCode("13844440021").matches("\\d{1,4}"));
		assertTrue(send.getText().toString().startsWith("请等待"));
		assertFalse(send.isEnabled());
		// Moving the clock on 61 seconds runs the countdown out and restores the button's text and
		// enabled state.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertEquals("获取验证码", send.getText().toString());
		assertTrue(send.isEnabled());
	}

	@Test
	public void submitChecksEachFieldThenRegistersWithTheChosenGender() throws Exception {
		click(R.id.button_submit, "用户名不可为空");
		set(R.id.cell_login_name, "i7reg");
		click(R.id.button_submit, "电话不能为空");
		set(R.id.cell_email, "13844440022");
		click(R.id.button_submit, "短信验证码不能为空");
		set(R.id.cell_msg_info, "0");
		click(R.id.button_submit, "密码不能为空");
		set(R.id.cell_password, "secret1");
		set(R.id.cell_repassword, "secret2");
		click(R.id.button_submit, "两次输入的密码不一致");
		set(R.id.cell_repassword, "secret1");
		click(R.id.button_submit, "同意协议才能注册哦~");
		register.findViewById(R.id.textview_agree).performClick();
		// No code has been requested yet, so "0" can't match.
		click(R.id.button_submit, "验证码不正确");
		String code = requestCode("13844440022");
		set(R.id.cell_msg_info, "99999");
		click(R.id.button_submit, "验证码不正确");
		// None of the refused submits created a user.
		assertEquals(null, sexOf("13844440022"));

		set(R.id.cell_msg_info, code);
		// Choosing rd_women is expected to store sex "1".
		register.findViewById(R.id.rd_women).performClick();
		register.findViewById(R.id.button_submit).performClick();
		TestSupport.waitFor(register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", sexOf("13844440022"));
	}

	@Test
	public void aTakenNumberIsRefused() {
		AtomicBoolean added = new AtomicBoolean();
		// Registers the number straight through WebServiceClient, without the screen, and waits
		// for the reply before the test goes on.
		WebServiceClient.call("/WebService.asmx", "UserInsert",
				Map.of("tel", "13844440023", "username", "i7taken", "password", "secret1", "sex", "0"), reply -> added.set(true));
		TestSupport.waitFor(added::get);

		set(R.id.cell_email, "13844440023");
		set(R.id.cell_picture_code, CaptchaManager.getInstance().getCode());
		register.findViewById(R.id.btn_send_msg).performClick();
		TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, smsTo("13844440023"));

		set(R.id.cell_login_name, "i7taken2");
		set(R.id.cell_msg_info, String.valueOf(register.verifyCode));
		set(R.id.cell_password, "secret1");
		set(R.id.cell_repassword, "secret1");
		register.findViewById(R.id.textview_agree).performClick();
		// Clears the identical toast from the send attempt, so the wait can only end on the
		// submit's refusal.
		ShadowToast.reset();
		register.findViewById(R.id.button_submit).performClick();
		TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
	}
}
