/*
 * A titleless Dialog whose content is built in code: a small spinner and a fixed loading label in
 * a row padded 16dp on every side.
 */
package com.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待对话框：小号进度圈加一行文字，在代码中创建.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		// requestWindowFeature must come before setContentView, otherwise the window throws
		// because its content is already set up.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				context.getResources().getDisplayMetrics());
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.HORIZONTAL);
		content.setGravity(Gravity.CENTER_VERTICAL);
		content.setPadding(padding, padding, padding, padding);

		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		content.addView(progressBar);

		TextView textView = new TextView(context);
		textView.setText("加载中...");
		// Only the left side is padded, which separates the label from the spinner by the same
		// 16dp.
		textView.setPadding(padding, 0, 0, 0);
		content.addView(textView);

		setContentView(content);
	}
}
