/*
 * Checkout screen that lists the cart items, shows the delivery fee and the total, lets the user
 * pick a delivery address, and submits the order to the web service. onCreate reads the order
 * values from the intent extras and computes the total. It then creates the list adapter and loads
 * the cart from CartDao, in that order. The submit button only sends requestSubmitOrder once the
 * address panel has been made visible, which happens when the address picker returns RESULT_OK.
 * submitOrderDetail separately sends the cart lines under a given order id.
 */
package com.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.widget.CellView;
import com.app.common.widget.ListViewForScrollView;
import com.app.dao.CartDao;
import com.app.webservice.WebServiceClient;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交订单 Activity
 */

public class SubmitOrderActivity extends YYNavActivity {


    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_call)
    TextView tvUserCall;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.cell_bill)
    CellView cellBill;
    @Bind(R.id.listview)
    ListViewForScrollView listview;

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_order_total1)
    TextView tvOrderTotal1;
    @Bind(R.id.tv_order_total)
    TextView tvOrderTotal;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.rl_address_tip)
    RelativeLayout rlAddressTip;
    @Bind(R.id.cell_detail)
    CellView cellDetail;

    /**
     * Session singleton, captured when the activity is constructed. It supplies the user id sent
     * with the order and the name and phone texts shown after an address is picked.
     */
    private UserSession userInfo = UserSession.getInstance();

    /**
     * Delivery fee plus order amount, both parsed from the extras. This value is both displayed
     * and sent as "ordermoney".
     */
    private double total;

    private String orderId;

    private SubmitOrderItemAdapter adapter;
    /**
     * Raw list of CartItem, filled by showCartItems. It stays null until then, so
     * submitOrderDetail depends on showCartItems having run first.
     */
    ArrayList menuItems;
    private String storeId;
    private String priceDistribution;
    private String orderMoney;

    /**
     * Builds one JsonRecord per cart item, holding the item's id and count, and sends the model's
     * string form together with the remark typed in cellDetail. For example, a cart with 2 of item
     * A and 1 of item B gives two records: (A, 2) and (B, 1).
     */
    void submitOrderDetail(String orderId) {
        OrderListModel newModel = new OrderListModel();
        JsonRecord record;
        for (CartItem item : (ArrayList<CartItem>) menuItems) {
            record = new JsonRecord();

            record.put("MenuID", item.id);
            record.put("MenuNumber", item.count);

            newModel.add(record);

        }
        String remark = cellDetail.getInfoText();
        requestSubmitOrderDetail(newModel.toString(), orderId, remark);
    }

    /**
     * Reloads the cart from the DAO each time it is called. It uses the adapter created in
     * initViews, so initViews has to run first or notifyDataSetChanged hits a null adapter.
     */
    private void showCartItems() {
        CartDao cartDao = new CartDao(this);
        menuItems = (ArrayList) cartDao.getAll();
        adapter.notifyDataSetChanged();

        cellBill.setInfoText("￥" + priceDistribution);
        // String concatenation of a double prints a decimal point even for whole numbers. A fee of
        // "5" and an order of "30" give the text "35.0".
        tvOrderTotal.setText(total + "");

    }


    private void initViews() {
        adapter = new SubmitOrderItemAdapter(this);
        listview.setAdapter(adapter);
        // Registers the three views whose ids onClick switches on.
        bindClickListeners(rlAddress, btnSubmit, rlAddressTip);


    }

    /**
     * 提交订单
     */
    void requestSubmitOrder(String userId, String storeId, double orderMoney) {
        // A progress dialog is shown before the asynchronous call. Its outcome is handled by
        // SubmitOrderCallback.
        showProgressDialog();

        HashMap mapData = new HashMap();
        mapData.put("userid", userId);
        mapData.put("storeid", storeId);
        // The amount is sent as text. storeId comes from the "storeId" extra and is sent as is,
        // even if that extra was absent.
        mapData.put("ordermoney", "" + orderMoney);
        mapData.put("remark", cellDetail.getInfoText());

        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "SubmitOrder", mapData, new SubmitOrderCallback(SubmitOrderActivity.this));

    }

    void requestSubmitOrderDetail(String orderData, String orderId, String remark) {
        showProgressDialog();
        HashMap mapData = new HashMap();
        mapData.put("data", orderData);
        mapData.put("orderid", orderId);
        mapData.put("remark", remark);
        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "SubmitOrderDetail", mapData, new SubmitOrderDetailCallback(SubmitOrderActivity.this));

    }
    @Override
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        // The single confirm button is handled by AddressDialogClickListener.
        builder.setPositiveButton("确认", new AddressDialogClickListener(this));
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data changes the screen. A cancelled picker leaves
        // the tip showing, so submitting stays blocked.
        if (resultCode == RESULT_OK && data != null) {

            // Showing rlAddress is what unlocks the submit branch in onClick.
            rlAddress.setVisibility(View.VISIBLE);
            rlAddressTip.setVisibility(View.GONE);
            tvUserName.setText(userInfo.getToken());
            tvUserAddress.setText(data.getStringExtra("UsersAddress"));
            tvUserCall.setText(userInfo.getPartyId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both address views open the same picker with request code 0. onActivityResult does not
        // look at the request code.
        switch (v.getId()) {
            case R.id.rl_address:
                startActivityForResult(new Intent(this, UserReceiptAddressActivity.class), 0);
                break;
            case R.id.rl_address_tip:
                startActivityForResult(new Intent(this, UserReceiptAddressActivity.class), 0);
                break;
            // The visibility of rlAddress serves as the "address chosen" flag. Until
            // onActivityResult shows it, a toast is shown instead of the request being sent.
            case R.id.btn_submit:
                //提交订单
                if (View.GONE == rlAddress.getVisibility())
                    showToast("请先设置默认地址才能提交订单哦！");
                else
                    requestSubmitOrder(userInfo.getUserId(), storeId, total);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is set before any bound field is used below.
        setContentLayout(R.layout.activity_submit_order);

        navBar.setTitle("提交订单");

        orderId = getIntent().getStringExtra("orderId");
        storeId = getIntent().getStringExtra("storeId");
        priceDistribution = getIntent().getStringExtra("priceDistribution");
        orderMoney = getIntent().getStringExtra("ordermoney");
        // Both extras must be present and numeric. Double.parseDouble throws NullPointerException
        // on a missing extra and NumberFormatException on text such as "abc", so the activity
        // fails to start. For example, "5" and "30.5" give a total of 35.5.
        total = Double.parseDouble(priceDistribution) + Double.parseDouble(orderMoney);
        // Must come before showCartItems, which relies on the adapter created here.
        initViews();
        showCartItems();


    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
