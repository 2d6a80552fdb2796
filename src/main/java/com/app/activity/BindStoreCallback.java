/*
 * Handles the reply to the store-binding web service call for CommonListViewActivity. It always
 * stops the swipe-refresh spinner. On a reply it replaces the activity's storeList with the "data"
 * list, gives that list to storeAdapter and redraws. A null reply only shows an error toast.
 */
package com.app.activity;

import android.widget.Toast;

import com.app.webservice.ResponseListener;
import com.yy.common.util.Logger;
import com.yy.data.json.model.JsonRecord;

import a.a.a.h;

class BindStoreCallback implements ResponseListener {
	final CommonListViewActivity outerActivity;

	BindStoreCallback(CommonListViewActivity outerActivity) {
		this.outerActivity = outerActivity;
	}

	@Override
	public void onResponse(h response) {
		// Done before the null check so the spinner stops on both success and failure.
		outerActivity.swipeContainer.setRefreshing(false);
		if (response != null) {
			String json = response.c("bindStoreResult").toString();
			JsonRecord jsRecord = new JsonRecord(json);
			outerActivity.storeList = jsRecord.getList("data");
			// The adapter gets the new list explicitly before it is notified.
			outerActivity.storeAdapter.setItems(outerActivity.storeList);
			outerActivity.storeAdapter.notifyDataSetChanged();
			Logger.logHttp(json);
		} else {
			Toast.makeText(outerActivity.getActivity(), "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
