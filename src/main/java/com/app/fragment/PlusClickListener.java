/*
 * Handles a plus tap on a menu row's quantity picker. It parses the count from the clicked view's
 * text and builds a CartItem from the record in the view's tag. It then adds the item to the
 * fragment's cart or updates it, and notifies the fragment's callback. Sold-out items only get a
 * toast.
 */
package com.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class PlusClickListener implements View.OnClickListener {
    final DetailAdapter adapter;

    PlusClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Logger.info("=========Plus" + view.getTag().toString());
        Logger.info("=========count" + ((TextView)view).getText());
        int count = Integer.parseInt(((TextView)view).getText().toString());
        CartItem cartItem = new CartItem();
        JsonRecord record = new JsonRecord(view.getTag().toString());
        if(!record.getBoolean("IsSellOut", false))
        {
            cartItem.id = record.getString("MenuID");
            cartItem.price = record.getDouble("MenuPrice", 0.0);
            cartItem.shopName = record.getString("MenuName");
            cartItem.count = count;
            // A count of 1 or less is taken as a new cart entry and added; from 2 up the existing
            // entry is updated.
            if(count <=1)
                adapter.fragment.cart.add(cartItem);
            else
                adapter.fragment.cart.update(cartItem);
            adapter.fragment.callback.onPlusClicked(view);
        } else
        {
            adapter.fragment.showToast("\u8BE5\u5546\u54C1\u5DF2\u7ECF\u65E0\u8D27!");
        }
    }
}
