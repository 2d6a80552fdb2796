package com.app.fragment;

import com.app.webservice.ResponseListener;
import com.yy.data.json.model.JsonRecord;
import com.yy.common.util.Logger;

class TabOrderFragmentCallback implements ResponseListener {
    final TabOrderFragment fragment;

    TabOrderFragmentCallback(TabOrderFragment taborderfragment) {
        fragment = taborderfragment;
    }

    @Override
    public void onResponse(a.a.a.h result) {

        // Stopped first so the early return below still ends the refresh indicator.
        if(fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
        if(result!=null)
        {
            String s = result.c("GetOrderResult").toString();
            JsonRecord jsonrecord = new JsonRecord(s);
            // On failure the previous orders stay on screen and the response is not logged.
            if(!jsonrecord.getBoolean("succeed", false))
            {
                fragment.showToast(jsonrecord.getString("message"));
                return;
            }
            fragment.orderRecords = jsonrecord.getList("data");
            fragment.orderAdapter.setItems(fragment.orderRecords);
            fragment.orderAdapter.notifyDataSetChanged();
            Logger.logHttp(s);
        }
        else{
            fragment.showToast("获取WebService数据错误");
        }

    }
}
