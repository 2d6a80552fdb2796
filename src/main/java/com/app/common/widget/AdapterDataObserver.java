/*
 * Keeps an AdapterLayout's child views in step with its adapter, with header views first, then one
 * view per adapter item, then footer views. onChanged runs only while the child count still equals
 * header count plus adapter count plus footer count. In that case it asks the adapter to rebind
 * each existing item view in place. Any other count falls back to onInvalidated, which recycles
 * every child and rebuilds the list in that order. Child index i plus the header count then
 * matches adapter position i.
 */
package com.app.common.widget;

import android.database.DataSetObserver;
import android.view.View;

/**
 * 数据变化监听
 */
class AdapterDataObserver extends DataSetObserver {

	final AdapterLayout adapterLayout;

	AdapterDataObserver(AdapterLayout adapterLayout) {
		this.adapterLayout = adapterLayout;
	}

	@Override
	public void onChanged() {
		// handle change by hand ,if some view not use convert view ,you should
		// override notifyDataSetChanged ,when you notify ,you should invalidate
		// the dataset ,otherwise throw IllegalStateException
		if (adapterLayout.adapter != null) {
			int adapterCount = adapterLayout.adapter.getCount();
			int totalChild = adapterLayout.getChildCount();
			// Example: 1 header, 1 footer and 5 children leave 3 item slots; an adapter count of 3
			// rebinds in place, while a count of 4 forces a full rebuild.
			if (adapterCount != totalChild - adapterLayout.getHeadersSize() - adapterLayout.getFootersSize()) {
				onInvalidated();
			} else {
				int headerSize = adapterLayout.getHeadersSize();
				int childCount = totalChild - headerSize
						- adapterLayout.getFootersSize();

				for (int i = 0; i < childCount; i++) {
					View oldView = adapterLayout.getChildAt(i + headerSize);
					// The current child is passed as the convert view, so the adapter only rebinds
					// it. A different returned view would never be attached, because nothing here
					// adds it to the layout.
					View newView = adapterLayout.adapter.getView(i, oldView,
							adapterLayout.getChildParent());
					// make sure user use the old view
					if (oldView != newView) {
						throw new IllegalStateException(
								"You must use convertView in adapter if you need user adapter.notifyDataSetChanged().\n"
										+ "If you can't user couvertView ,you can use notifyDataSetInvalidated() substitute notifyDataSetChanged()");
					}
				}

			}
		}
	}

	@Override
	public void onInvalidated() {
		// Clears the old views before the rebuild, so a repeated invalidation does not add a
		// second copy of the headers, items and footers.
		if (adapterLayout.getChildCount() > 0) {
			adapterLayout.recycleAllChildren();
		}
		if (adapterLayout.adapter != null) {
			// we need reinit container
			int headerSize = adapterLayout.getHeadersSize();
			for (int i = 0; i < headerSize; i++) {
				// add header view first
				View header = adapterLayout.headerViews.get(i);
				// Header i goes to child index i, so all headers sit ahead of the items.
				adapterLayout.addViewInternal(header, i);

			}
			int count = adapterLayout.adapter.getCount();

			for (int i = 0; i < count; i++) {
				View itemView = adapterLayout.getItemView(i);
				// Every item view gets the layout's shared click and long-click listeners again,
				// because getItemView may hand back a new view.
				itemView.setOnClickListener(adapterLayout.itemClickListener);
				itemView.setOnLongClickListener(adapterLayout.itemLongClickListener);
				adapterLayout.addViewInternal(itemView, i + headerSize);

			}

			int footerSize = adapterLayout.getFootersSize();
			for (int i = 0; i < footerSize; i++) {
				// add footer view last
				View footer = adapterLayout.footerViews.get(i);
				// Each footer is appended at the current child count, after all items and any
				// earlier footers.
				adapterLayout.addViewInternal(footer, adapterLayout
						.getChildCount());
			}
		}
	}
}
