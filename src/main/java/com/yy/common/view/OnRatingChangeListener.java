/*
 * Called when a number rating view's rating changes; read the new rating from the view.
 */
package com.yy.common.view;

public interface OnRatingChangeListener {
	public void onRatingChanged(YYNumberRatingView ratingView);
}
