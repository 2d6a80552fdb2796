/*
 * Handles the bindStoreResult reply for TabMainFragment. It stops the refresh indicator, stores
 * the store list and refreshes the store adapter. When no reply came, it shows a fixed error
 * toast.
 */
package com.app.fragment;

import a.a.a.h;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class TabMainFragmentCallback implements ResponseListener {
    final TabMainFragment fragment;
    TabMainFragmentCallback(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(h result) {

        if(fragment.scrollView != null)
            fragment.scrollView.setRefreshing(false);
        if(result!=null)
        {
            String s = result.c("bindStoreResult").toString();
            JsonRecord record = new JsonRecord(s);
            // The succeed flag is not checked here, so the data list is used as it is returned.
            fragment.storeRecords= record.getList("data");
            fragment.storeAdapter.setItems(fragment.storeRecords);
            fragment.storeAdapter.notifyDataSetChanged();
            Logger.logHttp(s);
        }
        else{
            fragment.showToast("获取WebService数据错误");
        }

    }
}
