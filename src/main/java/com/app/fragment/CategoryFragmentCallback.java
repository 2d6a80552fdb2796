/*
 * Handles the menu-category web service reply for a CategoryFragment. It parses the
 * GetMenuCategoryResult JSON, stores the category list on the fragment, refreshes the adapter and
 * simulates a click on the first row. Failures show a toast.
 */
package com.app.fragment;

import a.a.a.h;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class CategoryFragmentCallback implements ResponseListener {
    final CategoryFragment fragment;

    CategoryFragmentCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(h result) {
        // Called before the null check, so it runs whether or not a reply arrived.
        fragment.clearActivityStack();
        if (result != null) {
            String s = result.c("GetMenuCategoryResult").toString();
            JsonRecord record = new JsonRecord(s);
            if (record.getBoolean("succeed", false)) {
                fragment.categories = record.getList("data");
                // An empty list returns here, skipping the adapter refresh and the log call, while
                // the fragment field already holds the empty list.
                if (fragment.categories.size() == 0) {
                    return;
                }
                fragment.adapter.setItems(fragment.categories);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.listview != null) {
                    fragment.listview.performItemClick(fragment.listview.getChildAt(0), 0, fragment.listview.getItemIdAtPosition(0));
                }
            } else {
                fragment.showToast(record.getString("message"));
            }
            Logger.logHttp(s);
        }else {
            fragment.showToast("获取WebService数据错误");
        }
    }
}
