/*
 * Checks the feedback screen's character counter. Input is capped at 200 characters, and the
 * counter shows the length over 200. Its color switches to 0xFFFF6600 only at the cap and goes
 * back to the original color below it.
 */
package com.app.common.util;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.activity.SettingFeedbackActivity;
import com.chijiusong.o2otakeout.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextCounterWatcherTest {
	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void theFeedbackCounterCountsAndTurnsOrangeAtTheLimit() {
		SettingFeedbackActivity screen = Robolectric.buildActivity(SettingFeedbackActivity.class).setup().get();
		EditText feedback = screen.findViewById(R.id.edittext_feedback);
		TextView counter = screen.findViewById(R.id.textview_feedback_num);
		// The starting color is recorded so it can be compared after the text drops below the
		// limit.
		int normal = counter.getCurrentTextColor();
		// 205 characters are cut to 200 by the field.
		feedback.setText("饭".repeat(205));
		assertEquals(200, feedback.length());
		assertEquals("200/200", counter.getText().toString());
		assertEquals(0xFFFF6600, counter.getCurrentTextColor());
		feedback.setText("饭".repeat(199));
		assertEquals("199/200", counter.getText().toString());
		assertEquals(normal, counter.getCurrentTextColor());
	}
}
