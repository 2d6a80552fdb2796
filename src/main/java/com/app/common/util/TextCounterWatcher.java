/*
 * Text watcher that writes a length counter such as 12/50 into a separate TextView, and switches
 * that label to a highlight color once the watched text reaches the limit.
 */
package com.app.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.chijiusong.o2otakeout.R;
import com.yy.common.util.YYApplication;

/**
 * 计数器
 * 
 *
 */
public class TextCounterWatcher implements TextWatcher {
	
	protected TextView textView;
	protected int maxLength;
	protected int normalColor;
	protected int highlightColor;
	
	public TextCounterWatcher(TextView textView, int maxLength) {
		this.textView = textView;
		this.maxLength = maxLength;
		// The label's starting color is captured once here, so it can be restored when the text
		// drops back under the limit.
		this.normalColor = this.textView.getCurrentTextColor();
		this.highlightColor = YYApplication.getInstance().getResources().getColor(R.color.orange_text);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The check is inclusive: with maxLength 50, exactly 50 characters already shows the
		// highlight color and the label reads 50/50.
		if (s.length() >= maxLength) {
			textView.setTextColor(highlightColor);
		} else {
			textView.setTextColor(normalColor);
		}
		textView.setText(s.toString().length() +"/" + maxLength);
	}

}
