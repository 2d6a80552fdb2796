/*
 * Handles the OkOrder reply for OrderListViewActivity. It stops the swipe-refresh spinner and
 * parses the reply as JSON; on succeed it shows a confirmation toast and closes the screen,
 * otherwise it toasts the server's message, and a null reply gives a generic error toast.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class ConfirmOrderCallback implements ResponseListener {
	final OrderListViewActivity activity;

	ConfirmOrderCallback(OrderListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		activity.swipeContainer.setRefreshing(false);
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("OkOrderResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (!succeed) {
				activity.showToast(jr.getString("message"));
			} else {
				activity.showToast("订单确认成功");
				// The screen closes only after a reported success; on failure the user stays on
				// it.
				activity.finish();
				Logger.logHttp(content);
			}
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
