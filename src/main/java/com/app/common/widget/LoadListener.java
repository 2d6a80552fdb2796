/*
 * Called by RefreshLayout when a user scroll reaches the list end.
 */
package com.app.common.widget;

/**
 * 上拉加载更多回调
 */
public interface LoadListener {

	void onLoad();
}
