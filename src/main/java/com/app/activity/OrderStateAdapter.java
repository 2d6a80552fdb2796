/*
 * Adapter for the order progress strip on OrderListViewActivity, one row per entry of stepStates,
 * each a third of the screen wide. Positions 0, 1 and 2 take their label from
 * activity.orderStatus, and a step's image is selected when its stepStates value is "0".
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.chijiusong.o2otakeout.R;

public class OrderStateAdapter extends BaseAdapter {
	final OrderListViewActivity activity;

	public OrderStateAdapter(OrderListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.stepStates == null ? 0 : activity.stepStates.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.stepStates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String status = (String) getItem(position);
		if (convertView == null) {
			// Position 0 gets the start layout and position 2 the end layout; every other position
			// gets the middle layout.
			if (position == 0)
				convertView = View.inflate(activity.getActivity(),
						R.layout.list_state_item_start, null);
			else if (position == 2)
				convertView = View.inflate(activity.getActivity(),
						R.layout.list_state_item_end, null);
			else
				convertView = View.inflate(activity.getActivity(),
						R.layout.list_state_item, null);
		}

		RelativeLayout rlLayout = ViewUtil.findCachedView(convertView,
				R.id.rl_layout);
		// The cast requires rl_layout to sit inside a LinearLayout in all three layouts.
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlLayout
				.getLayoutParams();
		// e.g. a screenWidth of 1080 gives each step 360, so three steps fill the row.
		llParams.width = activity.screenWidth / 3;
		rlLayout.setLayoutParams(llParams);

		TextView tvState = ViewUtil.findCachedView(convertView, R.id.tv_state);
		ImageView ivStateImage = ViewUtil.findCachedView(convertView,
				R.id.image_state);
		if ("0".equals(status)) {
			ivStateImage.setSelected(true);
		} else {
			ivStateImage.setSelected(false);
		}

		// Status 4 shows the cancelled label at every step; status 0 leaves all steps at their
		// not-yet labels; status 1 marks only the first step confirmed; any other value marks the
		// order confirmed, in delivery and done.
		if (position == 0) {
			if (activity.orderStatus == 0)
				tvState.setText("未确认");
			else if (activity.orderStatus == 4)
				tvState.setText("已取消");
			else
				tvState.setText("已确认");
		}
		if (position == 1) {
			if (activity.orderStatus == 0)
				tvState.setText("等待配送");
			else if (activity.orderStatus == 4)
				tvState.setText("已取消");
			else if (activity.orderStatus == 1)
				tvState.setText("等待配送");
			else
				tvState.setText("配送中");
		}
		if (position == 2) {
			if (activity.orderStatus == 0)
				tvState.setText("未完成");
			else if (activity.orderStatus == 4)
				tvState.setText("已取消");
			else if (activity.orderStatus == 1)
				tvState.setText("未完成");
			else
				tvState.setText("完成");
		}
		return convertView;
	}
}
