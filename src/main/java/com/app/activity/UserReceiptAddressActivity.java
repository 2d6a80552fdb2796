/*
 * Lists the user's delivery addresses with pull-to-refresh, and opens the add-address screen. The
 * list is reloaded from the web service in onResume and on every pull, and the reply goes to
 * GetAddressCallback. The adapter is a SectionedAdapter that draws its rows from
 * AddressListAdapter and reports taps to AddressItemClickListener. Both of those are built with
 * this activity. setDefaultAddress sends the chosen address id and passes the tapped record on to
 * SetDefaultAddressCallback.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.widget.CellView;
import com.app.common.widget.LoadListener;
import com.app.common.widget.RefreshLayout;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.common.section.SectionedAdapter;
import com.yy.common.section.SectionedDataSource;
import com.yy.common.section.SectionedListener;
import com.yy.common.util.UserSession;

import java.util.HashMap;

/**
 * 选择收货地址
 */

public class UserReceiptAddressActivity extends YYNavActivity implements SwipeRefreshLayout.OnRefreshListener, LoadListener {


    @Bind(R.id.view_empty)
    TextView viewEmpty;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private CellView addAddressCell;
    /**
     * Read from the "select" extra, defaulting to 1 when the extra is absent.
     */
    private int selectMode;

    /**
     * Starts empty when the activity is constructed.
     */
    public OrderListModel addressList = new OrderListModel();

    SectionedAdapter adapter;
    UserSession userInfo = UserSession.getInstance();

    @Override
    public void onLoad() {
    }

    @Override
    public void onRightClicked() {
        //添加一条地址
        openActivity(UserReceiptAddAddressActivity.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the switch, and it has no case besides default.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the footer cell's id is handled, so a tap on viewEmpty, which also uses this
        // listener, falls through the switch.
        switch (v.getId()) {
            case R.id.cell_add_address:
                openActivity(UserReceiptAddAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.common_list_refresh_page);

        navBar.setTitle("收货地址");
        navBar.setRightButtonVisible(true);
        navBar.setRightButtonText("新建　");
        selectMode = getIntent().getIntExtra("select", 1);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The initial state is not loading. The first fetch starts in onResume.
        refreshLayout.setLoading(false);

        // Inflated without a parent. The footer is added before setAdapter because older ListView
        // versions reject addFooterView after an adapter is set.
        View view = getLayoutInflater().inflate(R.layout.list_common_bottom_view, null);
        addAddressCell = (CellView) view.findViewById(R.id.cell_add_address);
        listView.addFooterView(view);

        viewEmpty.setOnClickListener(this);
        addAddressCell.setOnClickListener(this);

        // itemClickListener and addressDataSource are field initializers, which run at construction,
        // so they are already set here.
        adapter = new SectionedAdapter(this, addressDataSource, itemClickListener);
        listView.setAdapter(adapter);
        // The same adapter object also receives the list's item clicks.
        listView.setOnItemClickListener(adapter);
    }






    SectionedListener itemClickListener = new AddressItemClickListener(this);

    SectionedDataSource addressDataSource = new AddressListAdapter(this);
    private int pageSize = 3;

    /**
     * Each pull triggers a full reload for the session user.
     */
    @Override
    public void onRefresh() {
        //刷新
        loadAddresses(userInfo.getUserId());
    }

    /**
     * The record is handed to the callback so the reply can be matched to the row the user chose.
     */
    void setDefaultAddress(String addressId, JsonRecord record) {
        dismissProgressDialog();

        HashMap mapData = new HashMap();
        mapData.put("usersaddressid", addressId);

        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "SetDefualtAdress", mapData, new SetDefaultAddressCallback(this, record));

    }

    void loadAddresses(String userId) {
        // Guards against refreshLayout being null, which is the case when the views are not bound
        // or have been nulled by unbind.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);

        HashMap mapData = new HashMap();
        mapData.put("userid", userId);

        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "GetAddress", mapData, new GetAddressCallback(this));

    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on first start, right after onCreate, and again on every return to this screen, for
        // example after adding an address, so the list is always reloaded.
        loadAddresses(userInfo.getUserId());
    }

}
