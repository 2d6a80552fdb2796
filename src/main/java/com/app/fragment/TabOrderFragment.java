/*
 * Shows the orders tab: a pull-to-refresh list of orders fetched from a web service for a
 * logged-in user, or otherwise a prompt with a login link. As in the home tab, the view tree is
 * inflated and bound once in onCreate, and each onCreateView detaches, rebinds and returns the
 * same root view. onResume reads the session each time the fragment resumes, caches the user id
 * for later refreshes and switches between the list and the prompt. A tapped order opens
 * OrderListViewActivity with the order's fields as extras.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.activity.OrderListViewActivity;
import com.app.activity.UserLoginActivity;
import com.app.adapter.OrderAdapter;
import com.app.common.fragment.YYBaseFragment;
import com.app.common.widget.RefreshLayout;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

import java.util.HashMap;

public class TabOrderFragment extends YYBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @Bind(R.id.yy_navigation_bar_title)
    TextView yyNavigationBarTitle;
    @Bind(R.id.yy_navigation_bar_left_button)
    Button yyNavigationBarLeftButton;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.tv_user_login)
    TextView tvUserLogin;
    @Bind(R.id.empty)
    TextView empty;


    /**
     * Nothing in this class assigns it, so the adapter is built while it is still null.
     */
    OrderListModel orderRecords;

    OrderAdapter orderAdapter;

    private View rootView;
    /**
     * Set from the session in each onResume. onRefresh reuses this cached value, so a pull sends
     * the id read at the last resume.
     */
    private String userId = "";

    /**
     * Runs in onCreate, before onResume, which uses refreshLayout, listview, llEmpty and empty.
     */
    private void setupViews() {
        rootView = View.inflate(getActivity(), R.layout.fragment_tab_order, null);
        ButterKnife.bind(this, rootView);
        refreshLayout.setOnRefreshListener(this);
        yyNavigationBarLeftButton.setVisibility(View.GONE);
        yyNavigationBarTitle.setText("订单");
        orderAdapter = new OrderAdapter(orderRecords, getActivity());
        listview.setAdapter(orderAdapter);
        listview.setOnItemClickListener(this);
        setClickListeners(tvUserLogin);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view outlives the fragment's view, so it is detached from any earlier parent
        // before being returned, since a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Refills the fields that onDestroyView cleared.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadOrders(userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    void loadOrders(String userId) {
        // refreshLayout must be bound at this point; the callers are onResume and onRefresh, which
        // both run while the view exists.
        refreshLayout.setRefreshing(true);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);


        // GetOrder is the service method name, and results return through the callback holding
        // this fragment.
        WebServiceClient.call("http://www.foodshop.example/WebService.asmx", "GetOrder", params, new TabOrderFragmentCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_login:
                // Uses the base-class startActivity overload that takes an activity class. Coming
                // back from the login screen resumes this fragment, and onResume then rereads the
                // session.
                startActivity(UserLoginActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Extra names differ from the record keys in case, and the key UseTel is sent as useTel.
        // OrderStatus falls back to 0 when missing and is the only int extra; all other values are
        // strings.
        JsonRecord record = (JsonRecord) orderAdapter.getItem(position);
        String orderID = record.getString("OrderID");
        String storeID=record.getString("StoreID");
        String orderNumber=record.getString("OrderNumber");
        String orderAddress=record.getString("OrderAddress");
        String confirmOrderTime=record.getString("ConfirmOrderTime");
        String userName=record.getString("UserName");
        String userTel=record.getString("UseTel");
        String storeName=record.getString("StoreName");
        String priceDistribution=record.getString("PriceDistribution");
        String orderMoney=record.getString("OrderMoney");
        int orderStatus=record.getInt("OrderStatus", 0);

        Intent intent = new Intent(getActivity(), OrderListViewActivity.class);
        intent.putExtra("orderId", orderID);
        intent.putExtra("storeID", storeID);
        intent.putExtra("confirmOrderTime", confirmOrderTime);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderAddress", orderAddress);
        intent.putExtra("userName", userName);
        intent.putExtra("useTel", userTel);
        intent.putExtra("storeName", storeName);
        intent.putExtra("priceDistribution", priceDistribution);
        intent.putExtra("orderMoney", orderMoney);
        intent.putExtra("orderStatus", orderStatus);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();

        UserSession session = UserSession.getInstance();
        userId = session.getUserId();
        // Logged in: the empty text is set as the list's empty view so an empty order list shows
        // it, the list is shown and the login prompt hidden, and then orders are fetched.
        if (session.isLoggedIn()) {
            listview.setEmptyView(empty);
            refreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            loadOrders(userId);
        } else {
            // Logged out: the list is hidden, the login prompt is shown, the empty text is hidden,
            // and no request is made.
            refreshLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }

    }
}
