/*
 * Pager adapter that keeps one removed page view and offers it to getView as convertView for the
 * next page created.
 */
package com.app.common.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppViewPagerAdapter extends PagerAdapter {

	protected Object recycledView;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Only the most recently removed page is kept; an earlier one is overwritten.
		this.recycledView = object;
	}

	public abstract View getView(int position, View convertView, ViewGroup parent);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(position, (View) recycledView, container);
		container.addView(view);
		// If getView built a different view, the spare stays for the next call.
		if (recycledView == view) {
			recycledView = null;
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
