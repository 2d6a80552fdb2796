package com.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

/**
 * Expects the clicked view to be a TextView whose text is an integer count and whose tag is the
 * row's JsonRecord. Any other text makes parseInt throw.
 */
class PlusClickListener implements android.view.View.OnClickListener {
    final DetailAdapter adapter;

    PlusClickListener(DetailAdapter detailadapter) {
        adapter = detailadapter;
    }

    @Override
    public void onClick(View view) {
        Logger.info((new StringBuilder("=========Plus")).append(view.getTag().toString()).toString());
        Logger.info((new StringBuilder("=========count")).append(((TextView)view).getText()).toString());
        int count = Integer.parseInt(((TextView)view).getText().toString());
        CartItem cartitem = new CartItem();
        JsonRecord jsonrecord = new JsonRecord(view.getTag().toString());
        // Sold-out items never reach the cart; the user only gets a toast.
        if(!jsonrecord.getBoolean("IsSellOut", false))
        {
            cartitem.id = jsonrecord.getString("MenuID");
            cartitem.price = jsonrecord.getDouble("MenuPrice", 0.0D);
            cartitem.shopName = jsonrecord.getString("MenuName");
            cartitem.count = count;
            // A count of 1 or less is added as a new cart entry, and a larger count updates the
            // existing one.
            if(count <=1)
                adapter.fragment.cart.add(cartitem);
            else
                adapter.fragment.cart.update(cartitem);
            adapter.fragment.callback.onPlusClicked(view);
        } else
        {
            adapter.fragment.showToast("\u8BE5\u5546\u54C1\u5DF2\u7ECF\u65E0\u8D27!");
        }
    }
}
