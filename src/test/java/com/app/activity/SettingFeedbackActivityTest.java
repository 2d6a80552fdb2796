/*
 * Checks the feedback screen's character counter, its 200-character limit and colour change, and
 * the blank check on submit. A second test only confirms that Main2Activity inflates a layout with
 * a LinearLayout root.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.TestSupport;
import com.chijiusong.o2otakeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFeedbackActivityTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void counterLimitAndSubmit() {
		SettingFeedbackActivity activity = Robolectric.setupActivity(SettingFeedbackActivity.class);
		EditText feedback = activity.findViewById(R.id.edittext_feedback);
		TextView counter = activity.findViewById(R.id.textview_feedback_num);
		// The orange is read as a resolved int so it can be compared directly with the counter's
		// current text colour.
		int orange = activity.getResources().getColor(R.color.orange_text);

		feedback.setText("很好");
		assertEquals("2/200", counter.getText().toString());
		assertNotEquals(orange, counter.getCurrentTextColor());
		// The counter turns orange only at exactly 200 characters; at 199 it switches back.
		feedback.setText("好".repeat(200));
		assertEquals("200/200", counter.getText().toString());
		assertEquals(orange, counter.getCurrentTextColor());
		feedback.setText("好".repeat(199));
		assertNotEquals(orange, counter.getCurrentTextColor());
		// 205 characters are cut to 200 by the field's input limit, and the counter stays at
		// 200/200.
		feedback.setText("好".repeat(205));
		assertEquals("好".repeat(200), feedback.getText().toString());
		assertEquals("200/200", counter.getText().toString());

		// Spaces alone count as empty, so submit toasts and the screen stays open.
		feedback.setText("   ");
		activity.findViewById(R.id.button_feedback).performClick();
		assertEquals("您的意见反馈不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		feedback.setText("送餐很快");
		activity.findViewById(R.id.button_feedback).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void main2OpensItsLayout() {
		Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
	}
}
