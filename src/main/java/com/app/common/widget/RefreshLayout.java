/*
 * Finds its ListView lazily on the first layout and registers itself as that list's scroll
 * listener. onScroll then watches for a user-driven scroll that reaches the last item. Unless a
 * load or a pull refresh is already running, it shows a footer spinner and calls
 * LoadListener.onLoad(). The loading flag blocks further triggers until the caller passes false to
 * setLoading.
 */
package com.app.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新(SwipeRefreshLayout)加上拉加载更多：内部的ListView滚到最后一条时调用 LoadListener.onLoad()，
 * 加载中在列表底部显示进度，直到 setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	private ListView listView;
	private View footerView;
	private LoadListener loadListener;
	private boolean loading;
	private boolean footerAdded;
	private int scrollState = SCROLL_STATE_IDLE;

	public RefreshLayout(Context context) {
		super(context);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The search runs only once, so a list added or swapped later is not picked up, and this
		// replaces the list's previous scroll listener.
		if (listView == null) {
			listView = findListView(this);
			if (listView != null) {
				listView.setOnScrollListener(this);
			}
		}
	}

	/**
	 * 第一个ListView(深度优先)，列表可能包在别的容器里.
	 */
	private static ListView findListView(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ListView) {
				return (ListView) child;
			}
			if (child instanceof ViewGroup) {
				ListView found = findListView((ViewGroup) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * 列表不在顶部时不触发下拉刷新(列表嵌在容器里时父类判断不到).
	 */
	@Override
	public boolean canChildScrollUp() {
		if (listView != null) {
			return listView.canScrollVertically(-1);
		}
		return super.canChildScrollUp();
	}

	public void setOnLoadListener(LoadListener listener) {
		loadListener = listener;
	}

	/**
	 * true 时在列表底部显示加载进度；false 结束加载.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		// Before the first layout there is no list, so only the flag is stored and no footer
		// appears.
		if (listView == null) {
			return;
		}
		// footerAdded keeps adds and removes paired, so repeated true or false calls do nothing,
		// and the same footer view is reused.
		if (loading && !footerAdded) {
			if (footerView == null) {
				footerView = createFooterView();
			}
			// The footer is not selectable (false) and carries no data object (null).
			listView.addFooterView(footerView, null, false);
			footerAdded = true;
		} else if (!loading && footerAdded) {
			listView.removeFooterView(footerView);
			footerAdded = false;
		}
	}

	private View createFooterView() {
		Context context = getContext();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		LinearLayout footer = new LinearLayout(context);
		footer.setOrientation(LinearLayout.HORIZONTAL);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(padding, padding, padding, padding);
		footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView textView = new TextView(context);
		textView.setText("加载中...");
		textView.setPadding(padding, 0, 0, 0);
		footer.addView(textView);
		return footer;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 只在用户滚动时触发，布局引起的 onScroll 不算
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		// Example: with 20 rows, first visible 15 and 5 visible, 15 + 5 >= 20, so a load starts
		// while the user scrolls. setLoading(true) runs before onLoad, so a listener that finishes
		// synchronously can clear it.
		if (atEnd && scrollState != SCROLL_STATE_IDLE && loadListener != null && !loading && !isRefreshing()) {
			setLoading(true);
			loadListener.onLoad();
		}
	}
}
