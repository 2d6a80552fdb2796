/*
 * Handles the GetOrderDetail reply for OrderListViewActivity: it stops the refresh spinner and, on
 * succeed, swaps in the reply's "data" list and redraws the order list; failures toast the
 * server's message or a generic error.
 */
package com.app.activity;

import a.a.a.h;
import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class OrderDetailCallback implements ResponseListener {
	final OrderListViewActivity activity;

	OrderDetailCallback(OrderListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		activity.swipeContainer.setRefreshing(false);
		if (soapObject != null) {// 存在数据
			String content = soapObject.c("GetOrderDetailResult").toString();
			JsonRecord jr = new JsonRecord(content);
			boolean succeed = jr.getBoolean("succeed", false);
			if (!succeed) {
				activity.showToast(jr.getString("message"));
			} else {
				// OrderItemAdapter reads orderListModel directly, so replacing the field and then
				// notifying is enough to show the new rows.
				activity.orderListModel = jr.getList("data");
				activity.orderAdapter.notifyDataSetChanged();
				Logger.logHttp(content);
			}
		} else {
			Toast.makeText(activity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
