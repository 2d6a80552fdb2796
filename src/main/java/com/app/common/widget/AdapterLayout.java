/*
 * LinearLayout whose children come from a BaseAdapter instead of direct addView calls: the public
 * add, remove and click-listener setters throw, so children enter only through addViewInternal and
 * leave through recycleAllChildren. setAdapter unregisters the old adapter, returns its item views
 * to per-view-type pools, builds new pools, registers dataObserver and fires it once. getItemView
 * asks the adapter for a view and hands it a pooled one of the same type when recycling is on. The
 * header and footer lists and the two count flags decide how a child's index maps to an adapter
 * position.
 */
package com.app.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 支持HeaderView以及FooterView的Adapter view
 */
public class AdapterLayout extends LinearLayout {
	// 父adapter及其内部数据
	protected BaseAdapter adapter;
	protected View emptyView;
	/**
	 * An AdapterView object bound to this layout, created once per instance.
	 */
	protected final AdapterView adapterViewWrapper = new AdapterViewWrapper(this);

	// 数据结果观察者
	protected DataSetObserver dataObserver;
	/**
	 * Recycling is on by default; when it is off, returned views are dropped and getItemView gives
	 * the adapter no convertView.
	 */
	private boolean useRecycler = true;

	// 数据点击回调
	protected AdapterView.OnItemClickListener onItemClickListener;
	protected AdapterView.OnItemLongClickListener onItemLongClickListener;
	protected OnClickListener itemClickListener;
	protected OnClickListener footerClickListener;
	protected OnClickListener emptyClickListener;

	protected OnLongClickListener itemLongClickListener;
	protected OnLongClickListener footerLongClickListener;
	protected OnLongClickListener emptyLongClickListener;

	// 头部与底部组件
	protected ArrayList<View> headerViews;
	protected ArrayList<View> footerViews;

	/**
	 * When false, headers (or footers) are left out of the positions and counts reported to
	 * callers.
	 */
	private boolean countHeaders = false;
	private boolean countFooters = false;

	/**
	 * One list of spare views per adapter view type, indexed by getItemViewType; null while no
	 * adapter is set.
	 */
	protected ArrayList[] recycledViews;

	public AdapterLayout(Context context) {
		super(context);
		initListeners();
	}

	public AdapterLayout(Context context, AttributeSet attr) {
		super(context, attr);
		initListeners();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public AdapterLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}

	/**
	 * Maps a child index to an adapter position. Example with 2 headers, 1 footer, 5 items and
	 * neither flag set: the child at index 3 gives 1, while the header child at index 1 gives -1
	 * and throws.
	 */
	@SuppressWarnings("unchecked")
	int getAdapterPosition(final View child) {
		final int headerCount = getHeadersSize(); // 头数量
		final int footerCount = getFootersSize(); // 尾数量
		int itemCount = adapter.getCount() + headerCount + footerCount; // 总数量

		int position = indexOfChild(child);
		if (!countHeaders) {
			position -= headerCount;
		}
		if (!countFooters) {
			itemCount -= footerCount;
		}

		if (position < 0 || position >= itemCount) {
			throw new IndexOutOfBoundsException("position: " + position
					+ " out of count: " + itemCount);
		}

		return position;
	}

	/**
	 * Takes the most recently pooled view of that type, or null when that pool is empty.
	 */
	protected View getRecycledView(int viewType) {
		ArrayList<View> views = recycledViews[viewType];
		return views == null || views.isEmpty() ? null : views.remove(views
				.size() - 1);
	}

	/**
	 * Called from every constructor, so dataObserver and the listener fields are set before
	 * setAdapter can run.
	 */
	protected void initListeners() {
		dataObserver = new AdapterDataObserver(this);
		itemClickListener = new ItemClickDispatcher(this);
		footerClickListener = new EmptyClickListener(this);
		emptyClickListener = new PlaceholderClickListener(this);
		itemLongClickListener = new HeaderLongClickListener(this);
		footerLongClickListener = new FooterLongClickListener(this);
		emptyLongClickListener = new EmptyLongClickListener(this);
	}

	/**
	 * Needs the pools from initRecyclers, so an adapter must be set before views are recycled.
	 */
	protected void recycleView(int viewType, View view) {
		if (useRecycler) {
			recycledViews[viewType].add(view);
		}
	}

	/**
	 * The only path that inserts children, since every public addView overload throws; a view
	 * without layout params gets the LinearLayout defaults.
	 */
	protected void addViewInternal(View view, int position) {
		ViewGroup.LayoutParams params = view.getLayoutParams(); // 布局参数
		if (params == null) {
			params = generateDefaultLayoutParams();
			if (params == null) {
				throw new IllegalArgumentException(
						"generateDefaultLayoutParams() cannot return null");
			}
		}
		super.addView(view, position, params);
	}

	/**
	 * Direct additions are refused, so children come only through addViewInternal.
	 */
	@Deprecated
	@Override
	public void addView(View child) {
		throw new UnsupportedOperationException(
				"addView(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void addView(View child, int index) {
		throw new UnsupportedOperationException(
				"addView(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void addView(View child, int index, int width) {
		throw new UnsupportedOperationException(
				"addView(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		throw new UnsupportedOperationException(
				"addView(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		throw new UnsupportedOperationException(
				"addView(View) is not supported in AdapterLayout");
	}

	/**
	 * The view type is read before the pool lookup, so the adapter receives a pooled convertView
	 * of the same type it reported for this position.
	 */
	protected View getItemView(int position) {
		View recycled = null; // 可回收视图
		int viewType = adapter.getItemViewType(position); // 视图类型
		if (useRecycler) {
			recycled = getRecycledView(viewType);
		}
		// 数据源视图、回收视图、父视图
		return adapter.getView(position, recycled, getChildParent());
	}

	/**
	 * Sized by getViewTypeCount, so every getItemViewType result must fall between 0 and that
	 * count minus 1; an adapter with 2 types gets pools 0 and 1.
	 */
	protected void initRecyclers() {
		if (adapter == null) {
			recycledViews = null;
		} else {
			recycledViews = new ArrayList[adapter.getViewTypeCount()];
			for (int i = 0; i < recycledViews.length; i++) {
				recycledViews[i] = new ArrayList();
			}
		}
	}

	/**
	 * Assumes children run headers, then adapter items, then footers, so item i sits at child i
	 * plus headerCount. Only item views are pooled; super.removeAllViews then detaches every
	 * child, because this class's own removeAllViews throws.
	 */
	protected void recycleAllChildren() {
		final int childCount = getChildCount(); // 子视图数量
		final int headerCount = getHeadersSize(); // 头数量
		final int footerCount = getFootersSize(); // 尾数量
		final int adapterCount = childCount - headerCount - footerCount; // 适配器数量
		for (int i = 0; i < adapterCount; i++) {
			recycleView(adapter.getItemViewType(i), getChildAt(i + headerCount));
		}
		super.removeAllViews();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	protected AdapterLayout getChildParent() {
		return AdapterLayout.this;
	}

	/**
	 * Returns 0 unless footers are counted, in line with the index mapping in getAdapterPosition.
	 */
	public int getFooterCount() {
		return !countFooters ? 0 : getFootersSize();
	}

	protected int getFootersSize() {
		return footerViews != null ? footerViews.size() : 0;
	}

	public int getHeaderCount() {
		return !countHeaders ? 0 : getHeadersSize();
	}

	protected int getHeadersSize() {
		return headerViews != null ? headerViews.size() : 0;
	}

	public final AdapterView.OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public final AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
		return onItemLongClickListener;
	}

	/**
	 * Removal goes only through recycleAllChildren, so item views reach the pools.
	 */
	@Deprecated
	@Override
	public void removeAllViews() {
		throw new UnsupportedOperationException(
				"removeAllViews(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void removeView(View view) {
		throw new UnsupportedOperationException(
				"removeView(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void removeViewAt(int index) {
		throw new UnsupportedOperationException(
				"removeViewAt(View) is not supported in AdapterLayout");
	}

	@Deprecated
	@Override
	public void removeViews(int start, int count) {
		throw new UnsupportedOperationException(
				"removeViews(View) is not supported in AdapterLayout");
	}

	/**
	 * 设置数据源，并重新注册数据观察者.
	 * 
	 * @param adapter
	 *            数据源.
	 */
	public void setAdapter(BaseAdapter adapter) {

		// Unregistering before the switch stops the old adapter from notifying this layout; its
		// children go back to its own pools while it still types them.
		if (this.adapter != null && dataObserver != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
			recycleAllChildren();
		}

		this.adapter = adapter;
		// Pools are rebuilt for the new adapter's view types, which discards the spares kept for
		// the old one.
		initRecyclers();
		if (this.adapter != null) {
			this.adapter.registerDataSetObserver(dataObserver);
		}

		// Fired directly rather than through the adapter, so it also runs when the new adapter is
		// null.
		dataObserver.onInvalidated();
	}

	/**
	 * 设置空视图.
	 * 
	 * @param view
	 *            空视图.
	 */
	public void setEmptyView(View view) {
		this.emptyView = view;
	}

	public void setIsCountFooterItem(boolean isCountFooterItem) {
		this.countFooters = isCountFooterItem;
	}

	public void setIsCountHeaderItem(boolean isCountHeaderItem) {
		this.countHeaders = isCountHeaderItem;
	}

	/**
	 * Clicks on the whole layout are refused; item clicks go through setOnItemClickListener.
	 */
	@Deprecated
	@Override
	public void setOnClickListener(OnClickListener l) {
		throw new RuntimeException(
				"Don't call setOnClickListener for an AdapterView. "
						+ "You probably want setOnItemClickListener instead");
	}

	/**
	 * 设置OnItemClick监听事件.
	 * 
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Deprecated
	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		throw new RuntimeException(
				"Don't call setOnClickListener for an AdapterView. "
						+ "You probably want setOnLongClickListener instead");
	}

	/**
	 * Turning this off also stops getItemView from reusing views that are already pooled.
	 */
	public void setUseRecycler(boolean useRecycler) {
		this.useRecycler = useRecycler;
	}

}
