/*
 * Handles the GetStore reply for the order row that was clicked. A null reply or a failed status
 * shows a toast. On success, it opens DetailActivity with extras taken from both the clicked row
 * and the reply's data record.
 */
package com.app.adapter;

import a.a.a.h;

import android.content.Intent;
import android.widget.Toast;

import com.app.activity.DetailActivity;
import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class StoreDetailCallback implements ResponseListener {

	final OrderAdapter adapter;
	final JsonRecord item;

	StoreDetailCallback(OrderAdapter adapter, JsonRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onResponse(h result) {
		// A null result shows a fixed error toast instead of parsing anything.
		if (result != null) {
			String jsonString = result.c("GetStoreResult").toString();

			JsonRecord json = new JsonRecord(jsonString);
			
			// A missing "succeed" key counts as failure, and the toast shows the reply's message.
			if (!json.getBoolean("succeed", false)) {
				Toast.makeText(adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
			} else {
				Logger.logHttp(jsonString);
				
				JsonRecord data = json.getRecord("data");
				Intent intent = new Intent(adapter.context, DetailActivity.class);
				
				intent.putExtra("storeId", item.getString("StoreID"));
				intent.putExtra("storeTitle", item.getString("StoreName"));
				intent.putExtra("priceDistribution", item.getString("PriceDistribution"));
				// Unlike the other extras, priceSending is taken from the reply's data record, not
				// from the clicked row.
				intent.putExtra("priceSending", data.getString("PriceSending"));
				
				adapter.context.startActivity(intent);
			}
		} else {
			Toast.makeText(adapter.context, "获取WebService数据错误", Toast.LENGTH_SHORT).show();
		}
	}
}
