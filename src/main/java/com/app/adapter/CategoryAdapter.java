/*
 * Binds an OrderListModel to list rows, inflating a row when no recycled view is given and setting
 * its single text view to the record's MenuCategoryName.
 */
package com.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

public class CategoryAdapter extends BaseAdapter {

	OrderListModel items;
	Context context;
	
	public CategoryAdapter(OrderListModel items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * Only swaps the reference; the list redraws when notifyDataSetChanged is called.
	 */
	public void setItems(OrderListModel items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null model shows as an empty list, so getItem is reached only when items is set.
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
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JsonRecord json = (JsonRecord) getItem(position);
		
		// Recycled rows are reused, and every field is rewritten on each bind.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_category_item, null);
		}
		
		TextView tvCategory = ViewUtil.findCachedView(convertView, R.id.tv_category_name);
		
		tvCategory.setText(json.getString("MenuCategoryName"));

		return convertView;
	}
	
}
