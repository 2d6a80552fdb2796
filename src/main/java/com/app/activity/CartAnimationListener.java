/*
 * Drives the add-to-cart animation on DetailActivity. The animated view is shown while it plays;
 * at the end it is hidden, the total-price text gives way to the cart total and cart icon, and the
 * badge's target is passed to loadXmlAnim.
 */
package com.app.activity;

import android.view.View;
import android.view.animation.Animation;

class CartAnimationListener implements Animation.AnimationListener {
	final DetailActivity activity;
	final View view;

	CartAnimationListener(DetailActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		activity.tvTotalPrice.setVisibility(View.GONE);

		activity.tvTotalCart.setVisibility(View.VISIBLE);
		activity.ivCart.setVisibility(View.VISIBLE);

		activity.loadXmlAnim(activity.cartBadge.getTarget());
	}
}
