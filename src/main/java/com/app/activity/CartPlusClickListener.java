/*
 * Plus-button handler for a cart row: it parses the clicked TextView's text as the new count,
 * stores it on the tagged CartItem and recomputes the total.
 */
package com.app.activity;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;

class CartPlusClickListener implements View.OnClickListener {
	final CartItemAdapter adapter;

	CartPlusClickListener(CartItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TextView tv = (TextView) v;
		// Integer.parseInt throws NumberFormatException if the text is not a plain integer.
		int count = Integer.parseInt(tv.getText().toString());
		CartItem cartItem = (CartItem) v.getTag();
		cartItem.count = count;
		// A count of zero goes through add; any other count goes through update.
		if (count == 0)
			adapter.activity.cartManager.add(cartItem);
		else
			adapter.activity.cartManager.update(cartItem);
		adapter.activity.updateTotal();
	}

}
