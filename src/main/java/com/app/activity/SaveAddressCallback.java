/*
 * Handles the save-address reply for UserReceiptAddAddressActivity. When the result's "succeed"
 * flag is true it shows a saved toast and closes the screen. Otherwise it shows the server's
 * "message", and a null reply shows a generic error toast.
 */
package com.app.activity;

import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.common.util.Logger;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class SaveAddressCallback implements ResponseListener {
	final UserReceiptAddAddressActivity outerActivity;

	SaveAddressCallback(UserReceiptAddAddressActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(h response) {
		if (response != null) {
			String json = response.c("SaveAddressResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			// A missing flag is treated as failure, so the screen stays open.
			boolean succeed = jsRecord.getBoolean("succeed", false);
			if (succeed) {
				outerActivity.showToast("地址保存成功");
				// Closing the screen returns the user to the list, which reloads its addresses
				// when it resumes.
				outerActivity.finish();
			} else {
				String message = jsRecord.getString("message");
				outerActivity.showToast(message);
			}
			Logger.logHttp(json);
		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
