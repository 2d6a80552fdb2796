/*
 * Adapter for the dishes of one order, reading rows straight from
 * OrderListViewActivity.orderListModel. Each row is a JsonRecord whose MenuName, MenuPrice and
 * MenuNumber fields fill the name, price and count texts; recycled rows skip inflation and only
 * have their texts reset.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;

public class OrderItemAdapter extends BaseAdapter {
	final OrderListViewActivity activity;

	public OrderItemAdapter(OrderListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null model yields zero rows instead of an exception.
		return activity.orderListModel == null ? 0 : activity.orderListModel
				.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.orderListModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JsonRecord jr = (JsonRecord) getItem(position);
		if (convertView == null)
			convertView = View.inflate(activity.getActivity(),
					R.layout.list_order_view_item, null);

		TextView tvGoodsName = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_name);
		TextView tvGoodsPrice = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_price);
		TextView tvGoodsCount = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_count);

		tvGoodsName.setText(jr.getString("MenuName"));
		// Price gets a ￥ prefix and count an x prefix, e.g. MenuPrice 12.5 and MenuNumber 2 show
		// as ￥12.5 and x2.
		tvGoodsPrice.setText("￥" + jr.getString("MenuPrice"));
		tvGoodsCount.setText("x" + jr.getString("MenuNumber"));

		return convertView;
	}
}
