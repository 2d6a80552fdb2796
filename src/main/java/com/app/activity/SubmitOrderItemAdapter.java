/*
 * Adapter listing the CartItems being ordered on SubmitOrderActivity, taken straight from
 * activity.menuItems; each row shows the name, the price and the quantity.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;

public class SubmitOrderItemAdapter extends BaseAdapter {
	final SubmitOrderActivity activity;

	public SubmitOrderItemAdapter(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null menuItems list yields zero rows.
		return activity.menuItems == null ? 0 : activity.menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartItem item = (CartItem) getItem(position);
		// Recycled rows skip inflation; findCachedView then finds the three texts on the reused
		// row.
		if (convertView == null)
			convertView = View.inflate(activity.getActivity(),
					R.layout.list_order_cart_item, null);

		TextView tvGoodsName = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_name);
		TextView tvGoodsPrice = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_price);
		TextView tvGoodsCount = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_count);

		tvGoodsName.setText(item.shopName);
		// e.g. price 8.5 and count 3 show as ￥8.5 and x3.
		tvGoodsPrice.setText("￥" + item.price);
		tvGoodsCount.setText("x" + item.count);

		return convertView;
	}
}
