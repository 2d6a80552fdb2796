/*
 * Handles a minus tap on a menu row's quantity picker. It reads the count from the clicked view's
 * text and the row record from the view's tag. A count of 0 removes the item from the fragment's
 * cart, any other count updates it, and then the fragment's callback is notified. Sold-out items
 * only get a toast.
 */
package com.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class MinusClickListener implements View.OnClickListener {
    final DetailAdapter adapter;

    MinusClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Logger.info("=========Mins" + view.getTag().toString());
        // Integer.parseInt throws if the view's text is not a whole number.
        int count = Integer.parseInt(((TextView)view).getText().toString());
        CartItem cartItem = new CartItem();
        JsonRecord record = new JsonRecord(view.getTag().toString());
        if(!record.getBoolean("IsSellOut", false))
        {
            cartItem.id = record.getString("MenuID");
            cartItem.price = record.getDouble("MenuPrice", 0.0);
            cartItem.shopName = record.getString("MenuName");
            cartItem.count = count;
            if(count == 0)
            {
                cartItem.count = 1;
                adapter.fragment.cart.remove(cartItem);
            } else
            {
                adapter.fragment.cart.update(cartItem);
            }
            adapter.fragment.callback.onMinusClicked(view);
        } else
        {
            adapter.fragment.showToast("\u8BE5\u5546\u54C1\u5DF2\u7ECF\u65E0\u8D27!");
        }
    }
}
