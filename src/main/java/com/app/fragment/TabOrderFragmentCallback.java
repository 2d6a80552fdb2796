/*
 * Handles the GetOrderResult reply for TabOrderFragment. It stops the refresh indicator, then
 * shows the server message when succeed is false. Otherwise it stores the order list and refreshes
 * the order adapter. With no reply it shows a fixed error toast.
 */
package com.app.fragment;

import a.a.a.h;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class TabOrderFragmentCallback implements ResponseListener {
    final TabOrderFragment fragment;

    TabOrderFragmentCallback(TabOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(h result) {

        // Stopped first so the indicator clears on every outcome, including the early return.
        if(fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
        if(result!=null)
        {
            String s = result.c("GetOrderResult").toString();
            JsonRecord record = new JsonRecord(s);
            if(!record.getBoolean("succeed", false))
            {
                fragment.showToast(record.getString("message"));
                return;
            }
            fragment.orderRecords = record.getList("data");
            fragment.orderAdapter.setItems(fragment.orderRecords);
            fragment.orderAdapter.notifyDataSetChanged();
            Logger.logHttp(s);
        }
        else{
            fragment.showToast("获取WebService数据错误");
        }

    }
}
