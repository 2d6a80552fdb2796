/*
 * Handles the AddMerchant reply for CooperationActivity: succeed closes the screen, otherwise the
 * server's message is toasted. The raw reply is logged in both cases, and a null reply gives a
 * generic error toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class CooperationCallback implements ResponseListener {
	final CooperationActivity activity;

	CooperationCallback(CooperationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("AddMerchantResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (succeed) {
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
