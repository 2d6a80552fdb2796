/*
 * Handles the set-default reply for UserReceiptAddressActivity1. It stops the spinner and, when
 * "succeed" is true, shows a success toast, sets RESULT_FIRST_USER with no data and closes.
 * Otherwise it shows a failure toast, or an error toast on a null reply.
 */
package com.app.activity;

import android.app.Activity;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class SetDefaultAddressCallback1 implements ResponseListener {
	final UserReceiptAddressActivity1 outerActivity;

	SetDefaultAddressCallback1(UserReceiptAddressActivity1 outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(h response) {
		outerActivity.refreshLayout.setRefreshing(false);
		if (response != null) {
			String json = response.c("SetDefualtAdressResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			// A missing flag is read as false.
			boolean isSuccess = jsRecord.getBoolean("succeed", false);
			if (isSuccess) {
				outerActivity.showToast("设置成功");
				// Only the result code is returned, so the caller learns that a default was set
				// but not which address it was.
				outerActivity.setResult(Activity.RESULT_FIRST_USER);
				outerActivity.finish();
			}else {
				outerActivity.showToast("设置失败");
			}

		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
