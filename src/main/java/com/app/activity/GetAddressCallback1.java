/*
 * Handles the address-list reply for UserReceiptAddressActivity1. It stops the spinner if the
 * layout exists. On a reply it replaces addressList with the reply's "data" list and notifies
 * addressAdapter, and AddressListAdapter1 picks up the new list on its next read. A null reply
 * shows an error toast.
 */
package com.app.activity;

import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.common.util.Logger;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class GetAddressCallback1 implements ResponseListener {
	final UserReceiptAddressActivity1 outerActivity;

	GetAddressCallback1(UserReceiptAddressActivity1 outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(h response) {
		// Guards against a null refreshLayout before the spinner is stopped.
		if (outerActivity.refreshLayout != null) {
			outerActivity.refreshLayout.setRefreshing(false);
		}
		if (response != null) {
			String json = response.c("GetAddressResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			// Replaces the whole list; notifying afterwards makes the adapter recount sections
			// from it.
			outerActivity.addressList = jsRecord.getList("data");
			outerActivity.addressAdapter.notifyDataSetChanged();
			Logger.logHttp(json);
		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
