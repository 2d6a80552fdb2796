/*
 * Callback from the index bar with the touch state, the letter and its row.
 */
package com.yy.common.view;

public interface OnLetterTouchListener {
	void onLetterTouched(boolean touched, String letter, int position);
}
