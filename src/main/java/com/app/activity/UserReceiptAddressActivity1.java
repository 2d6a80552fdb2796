/*
 * Shows the user's delivery addresses in a pull-to-refresh list, one address per section, with an
 * add-address footer and a right nav button for creating one. Loading sends GetAddress with the
 * session user id, and GetAddressCallback1 replaces addressList and redraws. Tapping an address
 * runs AddressItemClickListener1, which calls setDefaultAddress; on success
 * SetDefaultAddressCallback1 sets a result and closes the screen. onResume reloads the list, so
 * addresses saved on the add screen show up on return.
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
import com.yy.common.section.SectionedAdapter;
import com.yy.common.section.SectionedDataSource;
import com.yy.common.section.SectionedListener;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.OrderListModel;

import java.util.HashMap;

public class UserReceiptAddressActivity1 extends YYNavActivity implements SwipeRefreshLayout.OnRefreshListener , LoadListener{

    @Bind(R.id.view_empty)
    TextView viewEmpty;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Starts empty rather than null, so the adapter reports zero sections before the first reply.
     */
    public OrderListModel addressList = new OrderListModel();
    SectionedAdapter addressAdapter;
    UserSession userManager = UserSession.getInstance();
    private int maxDisplayCount = 3;

    /**
     * These field initializers run before onCreate, so the listener and data source already exist
     * when onCreate builds the SectionedAdapter.
     */
    SectionedListener itemClickListener = new AddressItemClickListener1(this);
    SectionedDataSource addressDataSource = new AddressListAdapter1(this);

    private int selectMode;

    private CellView addAddressCell;

    @Override
    public void onLoad() {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture reloads the same way onResume does.
        loadAddresses(userManager.getUserId());
    }

    void loadAddresses(String userId) {

        // The spinner is shown before the call; GetAddressCallback1 turns it off when the reply
        // arrives.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
        HashMap<String, Object> arguments = new HashMap<>();

        // The key names must match the service's parameter names.
        arguments.put("userid", userId);

        // The reply is handled asynchronously by GetAddressCallback1.
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "GetAddress", arguments, new GetAddressCallback1(this));
    }

    /**
     * Sends the chosen address id to SetDefualtAdress; SetDefaultAddressCallback1 handles the
     * reply and closes the screen on success.
     */
    void setDefaultAddress(String usersAddressId) {

        dismissProgressDialog();

        HashMap<String, Object> arguments = new HashMap<>();

        arguments.put("usersaddressid", usersAddressId);

        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "SetDefualtAdress", arguments, new SetDefaultAddressCallback1(this));
    }

    public void showLoginExpiredDialog() {

    }

    @Override
    public void onRightClicked() {
        // The add screen is opened without a request code; the new address appears because
        // onResume reloads the list.
        openActivity(UserReceiptAddAddressActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the empty view and the footer cell come here as well, but only the footer's
        // id opens the add screen.
        switch (v.getId()) {
            case R.id.cell_add_address:
                openActivity(UserReceiptAddAddressActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.common_list_refresh_page);

        navBar.setTitle("收货地址");
        navBar.setRightButtonVisible(true);
        navBar.setRightButtonText("新建\u3000");

        // The "select" extra defaults to 1 when the caller does not pass it.
        selectMode = getIntent().getIntExtra("select", 1);

        // Pull-to-refresh gestures are routed to onRefresh.
        refreshLayout.setOnRefreshListener(this);
        // 设置进度颜色变化，最多可以设置4种颜色
        refreshLayout.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Any loading indicator is turned off at start.
        refreshLayout.setLoading(false);

        View footerView = getLayoutInflater().inflate(R.layout.list_common_bottom_view, null);
        addAddressCell = (CellView) footerView.findViewById(R.id.cell_add_address);
        // The footer is added before setAdapter, which older Android versions require for footers
        // to appear.
        listView.addFooterView(footerView);

        viewEmpty.setOnClickListener(this);
        addAddressCell.setOnClickListener(this);

        // The adapter combines the data source with the click listener.
        addressAdapter = new SectionedAdapter(this, addressDataSource, itemClickListener);
        listView.setAdapter(addressAdapter);
        // Registering the adapter as item-click listener lets it turn list positions into section
        // and row for AddressItemClickListener1.
        listView.setOnItemClickListener(addressAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including the first time it is
        // shown.
        loadAddresses(userManager.getUserId());
    }
}
