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

/**
 * Menu list for DetailFragment. Each row's picker shows the quantity held for that menu item in
 * the fragment's cart.
 */
class DetailAdapter extends BaseAdapter{
     Context context;
    OrderListModel items;
    final DetailFragment fragment;

    public DetailAdapter(DetailFragment detailfragment, OrderListModel orderlistmodel, Context context) {
        fragment = detailfragment;
        items = orderlistmodel;
        this.context = context;
    }

    public void setItems(OrderListModel orderlistmodel) {
        items = orderlistmodel;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such guard and assumes items was set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A non-null view is a recycled row. Every field below is set on each call so a reused row
        // never shows the data of the row it came from.
        JsonRecord jsonrecord = (JsonRecord)getItem(i);
        View itemView;
        if(view == null)
            itemView = View.inflate(context, com.chijiusong.o2otakeout.R.layout.list_detail_item, null);
        else
            itemView = view;
        ImageView imageView = (ImageView) ViewUtil.findCachedView(itemView, R.id.imageview_logo);
        TextView textName = (TextView)ViewUtil.findCachedView(itemView, R.id.tv_goods_name);
        TextView textCount = (TextView)ViewUtil.findCachedView(itemView, R.id.tv_goods_count);
        TextView textPrice = (TextView)ViewUtil.findCachedView(itemView, R.id.tv_goods_price);
        HorizontalPicker horizontalPicker = (HorizontalPicker)ViewUtil.findCachedView(itemView, R.id.number_pick);
        ImageLoaderUtils.displayImage("http://www.shop.example/Resources/Images/MenuIcon/" + jsonrecord.getString("MenuIconUrl"), imageView);
        textName.setText(jsonrecord.getString("MenuName"));
        textCount.setText(jsonrecord.getString("SuccessMenuCount"));
        textPrice.setText((new StringBuilder("\u00A5")).append(jsonrecord.getString("MenuPrice")).append("/\u4EFD").toString());
        // A missing MenuID falls back to 0, and that value is then looked up in the cart.
        int menuId = jsonrecord.getInt("MenuID", 0);
        CartItem cartitem = fragment.cart.getItem(menuId);
        // Both click listeners read the record back from this tag, so it must be set before any
        // click.
        horizontalPicker.setTag(jsonrecord);
        // Reset to 0 when the item is not in the cart; otherwise a recycled row would keep another
        // item's quantity.
        if(cartitem != null)
            horizontalPicker.setValue(cartitem.count);
        else
            horizontalPicker.setValue(0);
        horizontalPicker.setOnPlusClickListener(new PlusClickListener(this));
        horizontalPicker.setOnMinusClickListener(new MinusClickListener(this));
        return itemView;
    }
}
