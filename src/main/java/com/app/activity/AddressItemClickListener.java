/*
 * Handles a tap on an address row of UserReceiptAddressActivity. It takes the tapped record from
 * the activity's data source and asks the activity to make that address the default, passing the
 * whole record along so the later reply can return its address text.
 */
package com.app.activity;

import com.yy.common.section.SectionedListener;
import com.yy.data.json.model.JsonRecord;

class AddressItemClickListener extends SectionedListener {
	final UserReceiptAddressActivity outerActivity;

	AddressItemClickListener(UserReceiptAddressActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onCellClick(final int section, final int index) {
		// Each address is its own one-row section, so the section index alone selects the record.
		final JsonRecord address = (JsonRecord) outerActivity.addressDataSource.getCellItem(section, index);
		final String usersAddressId = address.getString("UsersAddressID");
		outerActivity.setDefaultAddress(usersAddressId,address);
	}
}
