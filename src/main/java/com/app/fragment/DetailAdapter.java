/*
 * Binds a list of menu-item JSON records to rows that show an image, a name, a sold count, a price
 * and a HorizontalPicker quantity control. Each row's picker takes its value from the fragment's
 * cart by MenuID and is tagged with its record. The picker also gets fresh plus and minus
 * listeners, which write cart changes back through the fragment. setItems only swaps the list, so
 * the caller must then call notifyDataSetChanged.
 */
package com.app.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.util.ViewUtil;
import com.app.common.widget.HorizontalPicker;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.common.util.ImageLoaderUtils;

class DetailAdapter extends BaseAdapter{
    Context context;
    OrderListModel items;
    final DetailFragment fragment;

    public DetailAdapter(DetailFragment fragment, OrderListModel items, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

    public void setItems(OrderListModel items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show until setItems supplies data.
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
        JsonRecord record = (JsonRecord) getItem(position);
        // Inflates the row layout only when there is no recycled view to reuse.
        if(convertView == null)
            convertView = View.inflate(context, R.layout.list_detail_item, null);
        ImageView imageView = ViewUtil.findCachedView(convertView, R.id.imageview_logo);
        TextView textName = ViewUtil.findCachedView(convertView, R.id.tv_goods_name);
        TextView textCount = ViewUtil.findCachedView(convertView, R.id.tv_goods_count);
        TextView textPrice = ViewUtil.findCachedView(convertView, R.id.tv_goods_price);
        HorizontalPicker horizontalPicker = ViewUtil.findCachedView(convertView, R.id.number_pick);
        ImageLoaderUtils.displayImage("http://www.shop.example/Resources/Images/MenuIcon/" + record.getString("MenuIconUrl"), imageView);
        textName.setText(record.getString("MenuName"));
        textCount.setText(record.getString("SuccessMenuCount"));
        textPrice.setText("\u00A5" + record.getString("MenuPrice") + "/\u4EFD");
        // MenuID defaults to 0 when it is missing. With no cart entry for the id, the picker is
        // reset to 0, which a recycled row needs in order to drop the value left from its previous
        // item.
        int menuId = record.getInt("MenuID", 0);
        CartItem cartItem = fragment.cart.getItem(menuId);
        horizontalPicker.setTag(record);
        if(cartItem != null)
            horizontalPicker.setValue(cartItem.count);
        else
            horizontalPicker.setValue(0);
        horizontalPicker.setOnPlusClickListener(new PlusClickListener(this));
        horizontalPicker.setOnMinusClickListener(new MinusClickListener(this));
        return convertView;
    }
}
