/*
 * Handles taps on the password form's rows: it looks up the tapped row's record and calls
 * submitPassword only when that row's "tag" is "submit", ignoring all other rows.
 */
package com.app.activity;

import com.yy.common.section.SectionedListener;
import com.yy.data.json.model.JsonRecord;

class PasswordItemClickListener extends SectionedListener {
	final UserSetPasswordActivity outerActivity;

	PasswordItemClickListener(UserSetPasswordActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onCellClick(int section, int row) {
		JsonRecord cellItem = (JsonRecord) outerActivity.passwordDataSource.getCellItem(section, row);
		String tag = cellItem.getString("tag");
		// The constant is on the left, so a record without a tag simply does nothing.
		if ("submit".equals(tag)) {
			outerActivity.submitPassword();
		}
	}
}
