package com.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

/**
 * Uses the same view contract as PlusClickListener: a TextView holding an integer count, with the
 * row's JsonRecord as its tag.
 */
class MinusClickListener implements android.view.View.OnClickListener {
    final DetailAdapter adapter;

    MinusClickListener(DetailAdapter detailadapter) {
        adapter = detailadapter;
    }

    @Override
    public void onClick(View view) {
        Logger.info((new StringBuilder("=========Mins")).append(view.getTag().toString()).toString());
        int count = Integer.parseInt(((TextView)view).getText().toString());
        CartItem cartitem = new CartItem();
        JsonRecord jsonrecord = new JsonRecord(view.getTag().toString());
        if(!jsonrecord.getBoolean("IsSellOut", false))
        {
            cartitem.id = jsonrecord.getString("MenuID");
            cartitem.price = jsonrecord.getDouble("MenuPrice", 0.0D);
            cartitem.shopName = jsonrecord.getString("MenuName");
            cartitem.count = count;
            // At zero the entry is removed from the cart; any other count updates it.
            if(count == 0)
            {
                cartitem.count = 1;
                adapter.fragment.cart.remove(cartitem);
            } else
            {
                adapter.fragment.cart.update(cartitem);
            }
            adapter.fragment.callback.onMinusClicked(view);
        } else
        {
            adapter.fragment.showToast("\u8BE5\u5546\u54C1\u5DF2\u7ECF\u65E0\u8D27!");
        }
    }
}
