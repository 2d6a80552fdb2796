/*
 * Minus-button handler for a cart row: it copies the shown count into the tagged CartItem, saves
 * it through cartManager and recomputes the total.
 */
package com.app.activity;

import android.view.View;
import android.widget.TextView;

import com.app.model.CartItem;

class CartMinusClickListener implements View.OnClickListener {
	final CartItemAdapter adapter;

	CartMinusClickListener(CartItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TextView tv = (TextView) v;
		int count = Integer.parseInt(tv.getText().toString());
		CartItem cartItem = (CartItem) v.getTag();
		cartItem.count = count;
		// At zero the item leaves the cart: count is set back to 1 before remove, and refreshCart
		// reloads the rows.
		if (count == 0) {
			cartItem.count = 1;
			adapter.activity.cartManager.remove(cartItem);
			adapter.activity.refreshCart();
		} else {
			adapter.activity.cartManager.update(cartItem);
		}
		adapter.activity.updateTotal();
	}
}
