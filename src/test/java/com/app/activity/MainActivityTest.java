/*
 * Checks MainActivity's two-press back exit and its pending-tab handover. A tab passed to the
 * static setPendingTab while the activity is paused is shown on the next resume and then used up,
 * so later resumes keep whatever tab the user chose.
 */
package com.app.activity;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.TabHost;

import com.app.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void aSecondBackPressWithinTwoSecondsExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first back press only toasts; the second comes straight after it, inside the
		// two-second window, and finishes the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aTabSetWhilePausedIsShownOnceOnResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		TabHost tabs = controller.get().findViewById(android.R.id.tabhost);
		controller.pause();
		// Set while paused, with no activity reference, so it takes effect on the following
		// resume.
		MainActivity.setPendingTab(2);
		controller.resume();
		assertEquals(2, tabs.getCurrentTab());

		tabs.setCurrentTab(1);
		// The pending tab was used up by the earlier resume, so a plain pause and resume must not
		// switch back to tab 2 from the user's tab 1.
		controller.pause().resume();
		assertEquals(1, tabs.getCurrentTab());

		// Set while the activity is resumed rather than paused, so the next resume is expected to
		// ignore it and keep tab 1.
		MainActivity.setPendingTab(0);
		controller.pause().resume();
		assertEquals(1, tabs.getCurrentTab());
	}
}
