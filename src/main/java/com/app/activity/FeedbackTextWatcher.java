/*
 * Feedback-box watcher that, on top of TextCounterWatcher's counting, cuts input longer than the
 * inherited maxLength back to its first maxLength characters.
 */
package com.app.activity;

import android.widget.TextView;

import com.app.common.util.TextCounterWatcher;

class FeedbackTextWatcher extends TextCounterWatcher {
	final SettingFeedbackActivity activity;

	FeedbackTextWatcher(SettingFeedbackActivity activity, TextView tvText,
			int textNumLimit) {
		super(tvText, textNumLimit);
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		if (s.length() > maxLength) {
			CharSequence i = s.subSequence(0, maxLength);
			// setText triggers this watcher again, but the shortened text no longer exceeds the
			// limit.
			activity.editTextFeedBack.setText(i);
		}
	}
}
