/*
 * Dialog click handler that, whatever button is pressed, asks the SubmitOrderActivity to open
 * UserReceiptAddressActivity.
 */
package com.app.activity;

import android.content.DialogInterface;

class AddressDialogClickListener implements DialogInterface.OnClickListener {
	final SubmitOrderActivity activity;

	AddressDialogClickListener(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openActivity(UserReceiptAddressActivity.class);
	}
}
