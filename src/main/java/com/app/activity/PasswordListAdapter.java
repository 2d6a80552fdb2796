/*
 * Builds the change-password form from the section records that UserSetPasswordActivity loads from
 * an asset. Each section's "cell" list gives its rows. Type 1 rows are labelled password inputs
 * and type 4 rows are a button row. The adapter shares state with the activity: it reads
 * inputValues to refill typed text, and it reads and clears the focus tags to restore focus after
 * the list rebuilds its cells.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chijiusong.o2otakeout.R;
import com.yy.common.section.SectionedDataSource;
import com.yy.common.util.CellViews;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

class PasswordListAdapter extends SectionedDataSource {
	final UserSetPasswordActivity outerActivity;

	PasswordListAdapter(UserSetPasswordActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public int getSectionCount() {
		// sectionList must be loaded before the adapter is attached, or this call fails.
		return outerActivity.sectionList.size();
	}

	@Override
	public int getRowCount(int section) {
		// Row count is the size of that section's "cell" list.
		return getSection(section).size();
	}

	@Override
	public View getCellView(int section, int row, View cell, ViewGroup parent) {
		JsonRecord cellItem = (JsonRecord) getCellItem(section, row);
		// The type value chooses the cell kind; any type other than 1 or 4 returns the passed view
		// unchanged.
		int type = cellItem.getInt("type");
		String tag = cellItem.getString("tag");
		switch (type) {
			case 1:// plain
				outerActivity.currentFocusTag = null;// 每次填充cell时，清空焦点控件
				// Listeners are attached only when a new cell is built, so a reused cell is not
				// given a second copy of the same listeners.
				if (CellViews.isSectionCellStale(cell, tag)) {
					cell = CellViews.createPlainCell(outerActivity.getActivity(), R.layout.common_input_password_item,
							cell, tag);
					CellViews.setChevronVisible(outerActivity.getActivity(), cell, true);
					CellViews.setCellBackground(cell, true);
					EditText editText = (EditText) cell.findViewById(R.id.edittext_input);
					editText.setOnFocusChangeListener(outerActivity);
					editText.addTextChangedListener(outerActivity);
				}
				((TextView) cell.findViewById(R.id.textview_label)).setText(cellItem.getString("title").replace("@", ""));

				EditText editText = (EditText) cell.findViewById(R.id.edittext_input);
				// The tag ties this input to its key in inputValues; onFocusChange and
				// afterTextChanged use it to know which field is being edited.
				editText.setTag(tag);
				editText.setHint(cellItem.getString("hint"));
				// Typed text lives in inputValues rather than in the view, so refilling from it
				// keeps entries when cells are recycled.
				editText.setText(outerActivity.inputValues.getString(tag));
				// lastFocusTag is cleared before focus is requested, so focus is restored once
				// after a rebuild rather than on every refill.
				if (tag.equals(outerActivity.lastFocusTag)) {
					outerActivity.lastFocusTag = null;
					editText.requestFocus();
				}
				break;
			case 4:// button
				if (CellViews.isSectionCellStale(cell, tag)) {
					cell = CellViews.createSectionCell(outerActivity.getActivity(), R.layout.common_button_item, cell,
							tag);
					TextView button = (TextView) cell.findViewById(R.id.button);
					button.setText("确定");
					// The label is set but the button stays hidden; saving runs through the nav
					// bar's right button or a tap on a row tagged "submit".
					button.setVisibility(View.GONE);
				}

				break;
		}
		return cell;
	}

	@Override
	public Object getCellItem(int section, int row) {
		return getSection(section).get(row);
	}

	/**
	 * Each section record carries its rows under "cell".
	 */
	OrderListModel getSection(int sectionIndex) {
		return outerActivity.sectionList.get(sectionIndex).getList("cell");
	}
}
