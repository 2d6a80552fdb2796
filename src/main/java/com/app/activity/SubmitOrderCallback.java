package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

/**
 * Handles the order submit reply; success sends the order's dishes.
 */
class SubmitOrderCallback implements ResponseListener {
	final SubmitOrderActivity activity;

	SubmitOrderCallback(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		// Dismissed first so the dialog closes on every outcome.
		activity.dismissProgressDialog();

		if (soapObject != null) {// 存在数据
			String content = soapObject.c("SubmitOrderResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (!succeed) {
				activity.showToast(jr.getString("message"));
			} else {
				JsonRecord orderRecord = jr.getRecord("data");
				// The OrderID is read from the "data" record of a successful reply and passed to
				// submitOrderDetail.
				String orderID = orderRecord.getString("OrderID");
				activity.submitOrderDetail(orderID);
				// Only successful replies are logged; failures show the server message.
				Logger.logHttp(content);
			}
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
