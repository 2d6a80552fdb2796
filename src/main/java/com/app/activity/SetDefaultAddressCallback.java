/*
 * Handles the set-default reply for UserReceiptAddressActivity. It stops the spinner and checks
 * "succeed". On success it shows a toast, puts the chosen address text into the activity's
 * launching intent and returns it with RESULT_OK, then closes the screen. On failure it shows a
 * failure toast, and a null reply gives an error toast.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class SetDefaultAddressCallback implements ResponseListener {
	final UserReceiptAddressActivity outerActivity;
	/**
	 * The record passed from the click listener, kept so its address text can be returned after
	 * the server confirms.
	 */
	final JsonRecord address;

	SetDefaultAddressCallback(UserReceiptAddressActivity outerActivity,JsonRecord address) {
		this.outerActivity = outerActivity;
		this.address =  address;
	}

	@Override
	public void onResponse(h response) {
		outerActivity.refreshLayout.setRefreshing(false);
		if (response != null) {
			String json = response.c("SetDefualtAdressResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			// A missing flag counts as failure, leaving the screen open.
			boolean isSuccess = jsRecord.getBoolean("succeed", false);
			if (isSuccess) {
				outerActivity.showToast("设置成功");
				// The activity's own launching intent is reused as the result data, so the caller
				// reads the chosen text under "UsersAddress".
				Intent intent= outerActivity.getIntent().putExtra("UsersAddress", address.getString("UsersAddress"));
				outerActivity.setResult(Activity.RESULT_OK,intent);

				outerActivity.finish();
			}else {
				outerActivity.showToast("设置失败");
			}

		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
