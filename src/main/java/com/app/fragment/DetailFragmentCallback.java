/*
 * Handles the GetMenuResult reply for a DetailFragment. On success it stores the menu list,
 * refreshes the adapter and shows or hides the empty view by list size. A false succeed flag shows
 * the empty view and the server message. With no reply, it clears the list's empty view, hides the
 * empty widget and shows a fixed error toast.
 */
package com.app.fragment;

import a.a.a.h;

import android.view.View;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class DetailFragmentCallback implements ResponseListener {

    final DetailFragment fragment;

    DetailFragmentCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(h result)
    {
        if(result!=null)
        {
            String s = result.c("GetMenuResult").toString();
            JsonRecord record = new JsonRecord(s);
            if(record.getBoolean("succeed", false))
            {
                fragment.menuItems = record.getList("data");
                fragment.adapter.setItems(fragment.menuItems);
                fragment.adapter.notifyDataSetChanged();
                if(fragment.menuItems.size()!=0)
                    fragment.hideEmptyView();
                else
                    fragment.showEmptyView();
            } else
            {
                fragment.showEmptyView();
                fragment.showToast(record.getString("message"));
            }
            Logger.logHttp(s);
        } else
        {
            // Detaches the empty view so no placeholder shows.
            fragment.listview.setEmptyView(null);
            fragment.empty.setVisibility(View.GONE);
            fragment.showToast("\u83B7\u53d6WebService\u6570\u636e\u9519\u8bef");
        }
    }
}
