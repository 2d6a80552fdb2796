/*
 * List adapter for PopCartActivity's cart rows, reading straight from activity.cartItems. Each row
 * shows the item's name and price and a HorizontalPicker that carries the CartItem as its tag; the
 * minus and plus listeners read the count back and push it through the activity's cartManager.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.app.common.widget.HorizontalPicker;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;

public class CartItemAdapter extends BaseAdapter {

	final PopCartActivity activity;

	public CartItemAdapter(PopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null cartItems list yields zero rows instead of an exception.
		return activity.cartItems == null ? 0 : activity.cartItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cartItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartItem cartItem = (CartItem) getItem(position);
		if (convertView == null)
			convertView = View
					.inflate(activity.getActivity(),
							R.layout.list_cart_item, null);

		TextView tvGoodsName = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_name);
		TextView tvGoodsPrice = ViewUtil.findCachedView(convertView,
				R.id.tv_goods_price);
		HorizontalPicker hpPicker = ViewUtil.findCachedView(convertView,
				R.id.number_pick);
		tvGoodsName.setText(cartItem.shopName);
		tvGoodsPrice.setText(cartItem.price + "");
		// The tag is how the click listeners find which CartItem a picker belongs to once rows are
		// recycled.
		hpPicker.setTag(cartItem);
		hpPicker.setHpText(cartItem.count);
		hpPicker.setOnMinusClickListener(new CartMinusClickListener(this));
		hpPicker.setOnPlusClickListener(new CartPlusClickListener(this));
		return convertView;
	}

}
