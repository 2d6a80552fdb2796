/*
 * Opens PopCartActivity from DetailActivity with the extras of the detail screen's intent copied
 * over, and plays a slide-in-from-bottom transition.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

import com.chijiusong.o2otakeout.R;

class DetailCartClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailCartClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PopCartActivity.class).putExtras(activity.getIntent()));
		activity.overridePendingTransition(R.anim.slide_in_from_bottom,
				R.anim.slide_out_to_bottom);
	}
}
