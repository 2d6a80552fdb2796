/*
 * Stands in as the AdapterView parent handed to item click and long-click callbacks, reading the
 * adapter from the wrapped AdapterLayout and refusing to take one itself.
 */
package com.app.common.widget;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 交给 OnItemClickListener/OnItemLongClickListener 的 parent：代表 AdapterLayout 及其 adapter.
 */
class AdapterViewWrapper extends AdapterView<Adapter> {

	final AdapterLayout adapterLayout;

	AdapterViewWrapper(AdapterLayout adapterLayout) {
		super(adapterLayout.getContext());
		this.adapterLayout = adapterLayout;
	}

	@Override
	public Adapter getAdapter() {
		return adapterLayout.getAdapter();
	}

	/**
	 * The adapter is set on the AdapterLayout, never here.
	 */
	@Override
	public void setAdapter(Adapter adapter) {
		throw new UnsupportedOperationException(
				"setAdapter(Adapter) is not supported in AdapterViewWrapper");
	}

	/**
	 * No selection is tracked, so there is never a selected view, and setSelection below ignores
	 * its argument.
	 */
	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}
}
