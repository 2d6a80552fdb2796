/*
 * Feeds the address list of UserReceiptAddressActivity into a sectioned list, where every address
 * is its own section with one row. Each cell shows the name, telephone, address text and a default
 * mark. Every call reads the activity's addressList directly, so a callback only has to replace
 * that list and notify the adapter to redraw everything.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chijiusong.o2otakeout.R;
import com.yy.common.section.SectionedDataSource;
import com.yy.common.util.CellViews;
import com.yy.data.json.model.JsonRecord;

class AddressListAdapter extends SectionedDataSource {
	final UserReceiptAddressActivity outerActivity;

	AddressListAdapter(UserReceiptAddressActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public int getSectionCount() {
		// A null or empty list yields zero sections; otherwise there is one section per address,
		// e.g. three records give three sections.
		return (outerActivity.addressList == null || outerActivity.addressList.size() == 0) ? 0 : outerActivity.addressList.size();
	}

	@Override
	public int getRowCount(int section) {
		// Always one row, which is why getCellItem can ignore the row index.
		return 1;
	}

	@Override
	public View getCellView(int section, int row, View cell, ViewGroup parent) {

		// A new cell is built only when CellViews reports the passed view stale for the "message"
		// tag. The fields below are refilled in both cases.
		if (CellViews.isPlainCellStale(cell, "message")) {
			cell = CellViews.createSectionCell(outerActivity.getActivity(), R.layout.user_receipt_address_item, cell,
					"message");
			CellViews.updateCellLayout(cell, row, 2, true);
		}

		JsonRecord cellItem = (JsonRecord) getCellItem(section, row);
		ImageView defaultImageView = (ImageView) cell.findViewById(R.id.iv_default_address);
		TextView nameTextView = (TextView) cell.findViewById(R.id.tv_user_name);
		TextView phoneTextView = (TextView) cell.findViewById(R.id.tv_user_tel);
		TextView addressTextView = (TextView) cell.findViewById(R.id.tv_user_address);

		String userName = cellItem.getString("UserName");
		String tel = cellItem.getString("Telephone");
		String address = cellItem.getString("UsersAddress");
		// A record without the flag counts as not default.
		boolean isDefault = cellItem.getBoolean("UsersAddressDefault", false);

		nameTextView.setText(userName);
		phoneTextView.setText(tel);
		addressTextView.setText(address);
		// Both branches set visibility because a recycled cell may still show the mark from a
		// previous address; GONE also frees the mark's space.
		if (isDefault) {
			defaultImageView.setVisibility(View.VISIBLE);
		} else {
			defaultImageView.setVisibility(View.GONE);
		}
		return cell;
	}

	@Override
	public Object getCellItem(int section, int row) {
		// Indexes by section, matching the one-address-per-section layout above.
		return outerActivity.addressList.get(section);
	}
}
