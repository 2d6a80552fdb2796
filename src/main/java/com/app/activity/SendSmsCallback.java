/*
 * Handles the SendSMS reply for RegisterActivity: a reply is parsed and its raw content logged,
 * while a null reply shows an error toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class SendSmsCallback implements ResponseListener {
	final RegisterActivity activity;

	SendSmsCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("SendSMSResult").toString();
			JsonRecord jr = new JsonRecord(content);
			if (jr.getBoolean("succeed")) {
			}
			// The log line runs whatever the succeed flag says.
			Logger.logHttp(content);
		} else {
			Toast.makeText(activity.getActivity(), "获取SendMsg数据错误",
					Toast.LENGTH_SHORT).show();
		}
	}
}
