/*
 * Shows one order's details and lets the user refresh, confirm or cancel it through a remote web
 * service. onCreate copies the order fields from intent extras, then initViews wires the list, the
 * three-step state strip and the buttons and fills the cells through bindOrderInfo. A detail
 * request for the order goes out last. Refresh and both buttons each send one named web method
 * whose result goes to a callback that holds this activity. Tapping an item opens DetailActivity
 * for that item's store.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.util.DisplayUtil;
import com.app.common.widget.AdapterLayout;
import com.app.common.widget.CellView;
import com.app.common.widget.ListViewForScrollView;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListViewActivity extends YYNavActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Backs the item list; onItemClick reads its entries as JsonRecord.
     */
    OrderItemAdapter orderAdapter;
    @Bind(R.id.list)
    ListViewForScrollView listview;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.cell_order_id)
    CellView cellOrderId;
    @Bind(R.id.cell_user_name)
    CellView cellUserName;
    @Bind(R.id.cell_user_phone)
    CellView cellUserPhone;
    @Bind(R.id.cell_user_address)
    CellView cellUserAddress;
    @Bind(R.id.HState)
    AdapterLayout   HState;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;

    @Bind(R.id.cell_send_price)
    CellView cellSendPrice;
    @Bind(R.id.cell_total_price)
    CellView cellTotalPrice;
    @Bind(R.id.cell_send_time)
    CellView cellSendTime;

    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    private OrderStateAdapter stateAdapter;
    int screenWidth;
    /**
     * Always holds exactly three "0"/"1" flags, one per order step, after setStepStates runs; the
     * state strip adapter is notified after each rebuild.
     */
    ArrayList stepStates = new ArrayList<>();
    // 前 count 步标记为 "0"，其余标记为 "1"
    private void setStepStates(int count){
        stepStates.clear();
        for (int i = 0; i < 3; i++) {
            if (i >= count){
                stepStates.add("1");
            }else {
                stepStates.add("0");
            }
        }
    }


    private UserSession userSession = UserSession.getInstance();

    OrderListModel orderListModel;

    private String userId = "";
    private String orderId = "";
    private String confirmOrderTime;
    private String orderNumber;
    private String orderAddress;
    private String userName;
    private String userPhone;
    private String storeName;
    private String priceSending;
    private String orderMoney;
    private String storeId = "";
    @Bind(R.id.ll_state)
    LinearLayout llState;
    /**
     * Numeric order state from the "orderStatus" extra; bindOrderInfo maps it to step flags and
     * whether llState shows.
     */
    int orderStatus;


    private void initViews() {
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        orderAdapter = new OrderItemAdapter(this);
        listview.setAdapter(orderAdapter);
        listview.setOnItemClickListener(this);

        // The item adapter is attached before the first detail request, so the list starts empty.
        orderAdapter.notifyDataSetChanged();



        stateAdapter = new OrderStateAdapter(this);
        HState.setAdapter(stateAdapter);
        stateAdapter.notifyDataSetChanged();


        initButtons();

        // Must run after the extras are read in onCreate, because it copies those fields into the
        // views.
        bindOrderInfo();
    }

    /**
     * 绑定字段
     */
    private void bindOrderInfo() {
        tvStoreName.setText(storeName);
        cellOrderId.setInfoText(orderNumber);
        cellSendPrice.setInfoText("￥"+priceSending);
        cellSendTime.setInfoText(confirmOrderTime);

        cellTotalPrice.setInfoText("￥"+orderMoney);
        cellUserAddress.setInfoText(orderAddress);
        cellUserName.setInfoText(userName);
        cellUserPhone.setInfoText(userPhone);

        // Status mapping: 0 gives no steps done; 1 gives two; 2 gives all three and hides llState;
        // 4 gives none and hides llState. Any other value leaves stepStates as it was.
        if(orderStatus ==2){
            llState.setVisibility(View.GONE);
            setStepStates(3);
        }
        if(orderStatus ==0){
            setStepStates(0);
        }
        if(orderStatus ==1){
            setStepStates(2);
        }

        if(orderStatus ==4) {
            setStepStates(0);
            llState.setVisibility(View.GONE);
        }
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    private void initButtons(){
        swipeContainer.setOnRefreshListener(this);
        // Hands both buttons to the base class's click wiring; the clicks are told apart by id in
        // onClick.
        bindClickListeners(btnCancel,btnCommit);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(){
        // Pull-to-refresh reloads with the same order id that onCreate read from the intent.
        loadOrderDetail(orderId);
    }

    /**
     * Both ids go to the service under the parameter names "orderid" and "storeid"; the outcome is
     * handled by CancelOrderCallback.
     */
    void cancelOrder(String orderId,String storeId) {
        dismissProgressDialog();
        HashMap params = new HashMap();
        params.put("orderid", orderId);
        params.put("storeid", storeId);

        WebServiceClient.call("http://www.service.example/WebService.asmx", "CancelOrder", params, new CancelOrderCallback(this));
    }

    void loadOrderDetail(String orderId){
        dismissProgressDialog();
        HashMap params = new HashMap();
        params.put("orderid",orderId);

        // The "orderid" key must match the parameter name of the GetOrderDetail web method. The
        // reply goes to OrderDetailCallback.
        WebServiceClient.call("http://www.service.example/WebService.asmx", "GetOrderDetail",
                params, new OrderDetailCallback(this));
    }



    void confirmOrder(String orderId) {
        dismissProgressDialog();
        HashMap params = new HashMap();
        params.put("orderid", orderId);

        WebServiceClient.call("http://www.service.example/WebService.asmx", "OkOrder", params, new ConfirmOrderCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_commit:
                // Commit confirms the order and cancel cancels it, both using the ids from the
                // launching intent.
                confirmOrder(orderId);
                break;
            case R.id.btn_cancel:
                cancelOrder(orderId,storeId);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_detail_view);
        navBar.setTitle("订单详情");

        screenWidth= DisplayUtil.getScreenWidth(this);
        // The store id is read under the key "storeID", unlike the "storeId" key that onItemClick
        // writes.
        orderId=getIntent().getStringExtra("orderId");
        storeId=getIntent().getStringExtra("storeID");
        confirmOrderTime = getIntent().getStringExtra("confirmOrderTime");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderAddress = getIntent().getStringExtra("orderAddress");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("useTel");
        storeName = getIntent().getStringExtra("storeName");
        priceSending = getIntent().getStringExtra("priceDistribution");
        orderMoney = getIntent().getStringExtra("orderMoney");
        // A missing status extra is treated as 0.
        orderStatus = getIntent().getIntExtra("orderStatus",0);

        initViews();

        userId = userSession.getUserId();

        loadOrderDetail(orderId);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //商品跳转
        JsonRecord record = (JsonRecord) this.orderAdapter.getItem(position);
        // This local storeId hides the field of the same name and belongs to the tapped item, not
        // to the order.
        String storeId = record.getString("StoreID");
        String storeTitle = record.getString("StoreName");
        String priceDistribution = record.getString("PriceDistribution");
        String priceSending = record.getString("PriceSending");
        //跳转到商店详情
        Intent intent = new Intent(OrderListViewActivity.this, DetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeTitle", storeTitle);
        intent.putExtra("priceDistribution", priceDistribution);
        intent.putExtra("priceSending", priceSending);
        startActivity(intent);
    }
}
