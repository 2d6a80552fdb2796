/*
 * Renders order rows with the store icon, name, order number, time and phone. A tap on the "more"
 * view goes to OrderClickListener, which calls loadStore. loadStore requests GetStore for that
 * row's StoreID, and StoreDetailCallback handles the reply.
 */
package com.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.common.util.ImageLoaderUtils;

import java.util.HashMap;

public class OrderAdapter extends BaseAdapter {

	OrderListModel items;
	Context context;
	
	public OrderAdapter(OrderListModel items, Context context) {
		this.items = items;
		this.context = context;
	}

	public void setItems(OrderListModel items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Asynchronous: the callback keeps both this adapter and the row's record, so the response can
	 * use the adapter's context and the original row fields.
	 */
	void loadStore(JsonRecord item) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("storeid", item.getString("StoreID"));
		
		WebServiceClient.call("http://www.foodshop.example/WebService.asmx", "GetStore", params, new StoreDetailCallback(this, item));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JsonRecord json = (JsonRecord) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_order_item, null);
		}
		
		ImageView imLogo = ViewUtil.findCachedView(convertView, R.id.imageview_logo);
		TextView tvStoreName = ViewUtil.findCachedView(convertView, R.id.tv_store_name);
		TextView tvOrderCount = ViewUtil.findCachedView(convertView, R.id.tv_order_count);
		TextView tvTime = ViewUtil.findCachedView(convertView, R.id.tv_order_time);
		TextView tvTel = ViewUtil.findCachedView(convertView, R.id.tv_order_tel);
		TextView tvMore = ViewUtil.findCachedView(convertView, R.id.tv_more);
		
		// The image address is a fixed prefix followed by the StoreIcon value.
		ImageLoaderUtils.displayImage("http://www.foodshop.example/Resources/Images/StoreIcon/" + json.getString("StoreIcon"), imLogo);
		
		tvStoreName.setText(json.getString("StoreName"));
		tvOrderCount.setText(json.getString("OrderNumber"));
		tvTime.setText(json.getString("OrderTime"));
		tvTel.setText(json.getString("UseTel"));
		
		// The tag is reset on every bind, so a recycled row always carries the record it currently
		// shows, and the click handler reads it from there.
		tvMore.setTag(json);
		tvMore.setOnClickListener(new OrderClickListener(this));

		return convertView;
	}
	
}
