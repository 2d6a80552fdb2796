/*
 * Renders store rows: icon, name, a rating, monthly order count, minimum order price, delivery
 * fee, wait time, and three flag icons. Each value from the record is wrapped in fixed label text.
 */
package com.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.common.util.ImageLoaderUtils;

public class StoreAdapter extends BaseAdapter {

	OrderListModel items;
	Context context;
	
	public StoreAdapter(OrderListModel items, Context context) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JsonRecord json = (JsonRecord) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_store_item, null);
		}
		
		ImageView imLogo = ViewUtil.findCachedView(convertView, R.id.imageview_logo);
		TextView tvStoreName = ViewUtil.findCachedView(convertView, R.id.tv_store_name);
		RatingBar rbRatingBar = ViewUtil.findCachedView(convertView, R.id.comment_star);
		
		TextView tvOrderCount = ViewUtil.findCachedView(convertView, R.id.tv_order_count);
		TextView tvBeginPrice = ViewUtil.findCachedView(convertView, R.id.tv_begin_price);
		TextView tvTravelPrice = ViewUtil.findCachedView(convertView, R.id.tv_travel_price);
		TextView tvWaitTime = ViewUtil.findCachedView(convertView, R.id.tv_wait_time);
		
		ImageView tvFlagGive = ViewUtil.findCachedView(convertView, R.id.tv_flag_give);
		ImageView tvFlagLoss = ViewUtil.findCachedView(convertView, R.id.tv_flag_loss);
		ImageView tvFlagCompensate = ViewUtil.findCachedView(convertView, R.id.tv_flag_saleoff);
		
		ImageLoaderUtils.displayImage("http://www.foodshop.example/Resources/Images/StoreIcon/" + json.getString("StoreIcon"), imLogo);
		
		// Every row shows the same fixed rating of 4.5, whatever the record contains.
		rbRatingBar.setRating(4.5f);
		
		tvStoreName.setText(json.getString("StoreName"));
		// Labels are joined around the raw string, so a value of "12" renders as the prefix, then
		// 12, then the suffix.
		tvOrderCount.setText("月销售" + json.getString("MouthOrderCount") + "单");
		tvBeginPrice.setText("起送:￥" + json.getString("PriceSending"));
		tvTravelPrice.setText("配送:￥" + json.getString("PriceDistribution"));
		tvWaitTime.setText("等待时间:" + json.getString("DeliveryTime") + "分");
		
		// Each flag is set to VISIBLE or GONE on every bind, so a recycled row never keeps an icon
		// from an earlier store; a missing IsGive defaults to false, which gives GONE.
		tvFlagGive.setVisibility(json.getBoolean("IsGive", false) ? View.VISIBLE : View.GONE);
		tvFlagLoss.setVisibility(json.getBoolean("IsImmediately") ? View.VISIBLE : View.GONE);
		tvFlagCompensate.setVisibility(json.getBoolean("IsCompensate") ? View.VISIBLE : View.GONE);

		return convertView;
	}
	
}
