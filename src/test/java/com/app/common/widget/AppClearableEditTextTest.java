/*
 * Checks the clear icon on the login screen's fields. The right compound drawable appears only
 * while the field has both focus and text. A tap inside that icon's area empties the field, while
 * a tap in the middle leaves the text alone.
 */
package com.app.common.widget;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.app.TestSupport;
import com.app.activity.UserLoginActivity;
import com.chijiusong.o2otakeout.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppClearableEditTextTest {

	@Before public void setUp() { TestSupport.reset(); }

	private static Object icon(AppClearableEditText field) {
		// Index 2 of getCompoundDrawables is the right-hand drawable.
		return field.getCompoundDrawables()[2];
	}

	private static void tap(AppClearableEditText field, float x) {
		// A down and an up at the same x make a tap; y is fixed at 5.
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
	}

	@Test
	public void theClearIconShowsWithFocusAndTextAndATapOnItClears() {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		AppClearableEditText account = login.findViewById(R.id.edittext_account);
		AppClearableEditText password = login.findViewById(R.id.edittext_password);
		password.requestFocus();
		// Text set while another field has focus must not show the icon.
		account.setText("i9user");
		assertNull(icon(account));
		account.requestFocus();
		assertNotNull(icon(account));
		account.setText("");
		assertNull(icon(account));
		account.setText("i9user");
		tap(account, account.getWidth() / 2f);
		assertEquals("i9user", account.getText().toString());
		// This x is the midpoint of the strip between paddingRight and totalPaddingRight in from
		// the right edge, which is where the right drawable sits.
		tap(account, account.getWidth() - (account.getPaddingRight() + account.getTotalPaddingRight()) / 2f);
		assertEquals("", account.getText().toString());
		account.setText("i9user");
		password.requestFocus();
		assertNull(icon(account));
	}
}
