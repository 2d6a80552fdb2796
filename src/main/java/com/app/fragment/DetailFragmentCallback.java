package com.app.fragment;

import android.view.View;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class DetailFragmentCallback implements ResponseListener {

    final DetailFragment fragment;

    DetailFragmentCallback(DetailFragment detailfragment) {
        fragment = detailfragment;
    }

    @Override
    public void onResponse(a.a.a.h result)
    {
        if(result!=null)
        {
            String s = result.c("GetMenuResult").toString();
            JsonRecord jsonrecord = new JsonRecord(s);
            if(jsonrecord.getBoolean("succeed", false))
            {
                fragment.menuItems = jsonrecord.getList("data");
                fragment.adapter.setItems(fragment.menuItems);
                fragment.adapter.notifyDataSetChanged();
                // The empty view follows the new list: hidden when there are rows and shown when
                // there are none.
                if(fragment.menuItems.size()!=0)
                    fragment.hideEmptyView();
                else
                    fragment.showEmptyView();
            } else
            {
                fragment.showEmptyView();
                fragment.showToast(jsonrecord.getString("message"));
            }
            Logger.logHttp(s);
        } else
        {
            // When there is no response, both the list's empty view and the fragment's empty view
            // are removed, leaving only the toast.
            fragment.listview.setEmptyView(null);
            fragment.empty.setVisibility(View.GONE);
            fragment.showToast("\u83B7\u53d6WebService\u6570\u636e\u9519\u8bef");
        }
    }
}
