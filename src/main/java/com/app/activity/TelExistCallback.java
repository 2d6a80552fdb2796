/*
 * Handles the IsExistTel check during registration: when succeed is set it sends the SMS for the
 * phone captured at construction together with the activity's verifyCode; otherwise it toasts the
 * server's message, and a null reply gives an error toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class TelExistCallback implements ResponseListener {
	final RegisterActivity activity;
	final String phone;

	TelExistCallback(RegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onResponse(h soapObject) {
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("IsExistTelResult").toString();
			JsonRecord jr = new JsonRecord(content);
			if (jr.getBoolean("succeed")) {
				activity.sendSms(phone, activity.verifyCode);
			} else {
				activity.showToast(jr.getString("message"));
			}
			Logger.logHttp(content);
		} else {
			Toast.makeText(activity.getActivity(), "获取SendMsg数据错误",
					Toast.LENGTH_SHORT).show();
		}
	}
}
