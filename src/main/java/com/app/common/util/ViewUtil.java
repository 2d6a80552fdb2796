/*
 * Caches child view lookups in a SparseArray stored as the parent view's tag, keyed by child id.
 */
package com.app.common.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 工具类.
 * 
 *
 */
public class ViewUtil {

	/**
	 * 从父布局的缓存中取得子组件，没有则查找并缓存.
	 * 
	 * @param view
	 *            父布局.
	 * @param id
	 *            ：组件ID.
	 * @return 返回缓存组件.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findCachedView(View view, int id) {
		// The parent's tag must be unset or already this cache; any other tag object makes this
		// cast fail.
		SparseArray viewCache = (SparseArray) view.getTag();
		if (viewCache == null) {
			viewCache = new SparseArray();
			view.setTag(viewCache);
		}
		View childView = (View) viewCache.get(id);
		if (childView == null) {
			// An id that is not found yields null, which is cached but reads back as a miss, so
			// the search repeats on every call.
			childView = view.findViewById(id);
			viewCache.put(id, childView);
		}
		return (T) childView;
	}

}
