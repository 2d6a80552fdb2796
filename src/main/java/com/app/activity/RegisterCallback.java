/*
 * Handles the UserInsert reply for RegisterActivity: the server's message is toasted either way,
 * and on succeed the screen also closes. The raw reply is logged whenever one arrives, and a null
 * reply gives a generic error toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class RegisterCallback implements ResponseListener {
	final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("UserInsertResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (succeed) {
				activity.showToast(jr.getString("message"));
				activity.finish();
			} else {
				activity.showToast(jr.getString("message"));
			}
			Logger.logHttp(content);
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
