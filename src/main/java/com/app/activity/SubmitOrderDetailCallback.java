/*
 * Handles the SubmitOrderDetail reply for SubmitOrderActivity: it closes the progress dialog and,
 * on succeed, opens MainActivity with tab 1 set as pending; failures toast the server's message or
 * a generic error.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class SubmitOrderDetailCallback implements ResponseListener {
	final SubmitOrderActivity activity;

	SubmitOrderDetailCallback(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		activity.dismissProgressDialog();

		if (soapObject != null) {// 存在数据
			String content = soapObject.c("SubmitOrderDetailResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (!succeed) {
				activity.showToast(jr.getString("message"));
			} else {
				activity.openActivity(MainActivity.class);
				// The pending tab is set through a static call on MainActivity rather than passed
				// in the intent.
				MainActivity.setPendingTab(1);
				Logger.logHttp(content);
			}
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
