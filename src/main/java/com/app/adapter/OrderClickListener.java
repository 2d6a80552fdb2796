/*
 * Click handler that reads the JsonRecord stored in the clicked view's tag and passes it to the
 * adapter's loadStore.
 */
package com.app.adapter;

import android.view.View;

import com.yy.data.json.model.JsonRecord;

class OrderClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	
	OrderClickListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		JsonRecord json = (JsonRecord) v.getTag();
		
		adapter.loadStore(json);
	}
	
}
