/*
 * Checks which UserSession values outlast TestSupport.reset() and what clearUserInfo leaves
 * behind.
 */
package com.yy.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void savedSessionIsReadBackFromPreferences() {
		// The four arguments come back as token, user id, party id and account. getAppAccount also
		// returns the account.
		UserSession.getInstance().saveUserInfo("i7name", "42", "13844440099", "i7account");
		// Reading the values after reset() proves that they outlast whatever in-memory state
		// reset() drops.
		TestSupport.reset();
		UserSession session = UserSession.getInstance();
		assertEquals("i7name", session.getToken());
		assertEquals("42", session.getUserId());
		assertEquals("13844440099", session.getPartyId());
		assertEquals("i7account", session.getAccount());
		assertEquals("i7account", session.getAppAccount());
		assertTrue(session.isLoggedIn());
	}

	@Test
	public void clearLogsOutAndKeepsOnlyTheLastAccount() {
		UserSession.getInstance().saveUserInfo("i7name", "42", "13844440099", "i7account");
		UserSession.getInstance().clearUserInfo();
		UserSession session = UserSession.getInstance();
		assertFalse(session.isLoggedIn());
		assertEquals("", session.getToken());
		assertEquals("", session.getUserId());
		assertEquals("", session.getPartyId());
		// Clearing logs the user out and blanks token, user id and party id, but the app account
		// stays, so the last account can still be shown.
		assertEquals("i7account", session.getAppAccount());
	}
}
