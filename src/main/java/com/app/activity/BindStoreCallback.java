package com.app.activity;

import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.common.util.Logger;
import com.yy.data.json.model.JsonRecord;

import soap.client.model.SoapResult;

class BindStoreCallback implements ResponseListener {
	final CommonListViewActivity outerActivity;

	BindStoreCallback(CommonListViewActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(SoapResult response) {
		outerActivity.swipeContainer.setRefreshing(false);
		if (response != null) {
			String json = response.getProperty("bindStoreResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			outerActivity.dataLoader = jsRecord.getArray("data");
			outerActivity.storeAdapter.setData(outerActivity.dataLoader);
			outerActivity.storeAdapter.notifyDataSetChanged();
			Logger.logHttp(json);
		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
