/*
 * Handles the bindStore reply for SearchStoreActivity: a reply fills the activity's storeList and
 * adapter from its "data" list and logs it, and a null reply shows a failure toast.
 */
package com.app.activity;

import a.a.a.h;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class BindStoreCallback2 implements ResponseListener {
	final SearchStoreActivity activity;

	BindStoreCallback2(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(h soapObject) {
		// The dialog is closed before the null check, so it goes away on both success and failure.
		activity.dismissProgressDialog();

		if (soapObject != null) {// 存在数据
			String content = soapObject.c("bindStoreResult").toString();
			JsonRecord jr = new JsonRecord(content);
			activity.storeList = jr.getList("data");
			activity.storeAdapter.setItems(activity.storeList);
			activity.storeAdapter.notifyDataSetChanged();
			Logger.logHttp(content);
		} else {
			activity.showToast("数据加载失败!");
		}

	}

}
