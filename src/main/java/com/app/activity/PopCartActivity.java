/*
 * Shows the cart as a bottom panel over a transparent window. The panel lists the items from
 * CartDao in a list sized to its content but capped at 60% of the screen height, and it shows the
 * goods total. A touch above the panel closes it. Submit checks that the cart has items and that
 * the user is logged in, then opens the order screen. Clear all empties the cart and closes the
 * panel.
 */
package com.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.common.util.DisplayUtil;
import com.app.dao.CartDao;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;

import java.util.ArrayList;

/**
 * 购物车弹出界面
 */
public class PopCartActivity extends YYNavActivity {
    CartDao cartManager;
    ArrayList cartItems;
    private CartItemAdapter cartAdapter;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_order_total1)
    TextView tvOrderTotal1;
    @Bind(R.id.tv_clearAll)
    TextView tvClearAll;
    @Bind(R.id.tv_order_total)
    TextView tvOrderTotal;
    @Bind(R.id.view_bottom)
    RelativeLayout viewBottom;
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    private UserSession userSession = UserSession.getInstance();
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private int screenHeight;
    /**
     * Unclipped content height of the list; listHeight is the height actually applied.
     */
    private int listContentHeight;
    private int listHeight;
    private double orderTotal;

    private void initCart()
    {
        cartItems = (ArrayList) cartManager.getAll();


        // screenHeight must be set before setListViewHeight and before any touch, since both the
        // height cap and the close test in dispatchTouchEvent use it.
        screenHeight= DisplayUtil.getScreenHeight(getActivity());

        cartAdapter = new CartItemAdapter(this);

        this.listview.setAdapter(cartAdapter);
        // The adapter is set first because setListViewHeight returns without sizing when there is
        // none. Example: a 1920 px screen caps the list at 1152 px.
        setListViewHeight(listview, (int) (screenHeight*0.6));
        updateTotal();

        bindClickListeners(   btnSubmit, tvClearAll);
    }

    public void setListViewHeight(ListView listView, int h) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh and measured with unspecified size specs, so the sum is the
        // natural content height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            // listAdapter.getView(i, null, listView)返回数据项的视图
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();

        // Dividers sit only between rows. For example, 3 rows of 100 px with a 2 px divider give
        // 304, and no rows give 0. listHeight keeps the applied value for touch handling.
        listContentHeight=(totalHeight + (dividerHeight * Math.max(listAdapter.getCount() - 1, 0)));
        // The list is clipped to h and scrolls past it; content shorter than h fits exactly, with
        // no empty space.
        if(listContentHeight>h){
            layoutParams.height = h;
            listHeight=h;
        }else{
            layoutParams.height = listContentHeight;
            listHeight=listContentHeight;
        }

        listView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Closes the panel when the touch is above its top edge. Example: screen 1920, list 600,
        // bottom bar 150 and top bar 100 give a limit of 1070, so a touch at raw y 900 finishes
        // and one at 1200 does not. The event is still passed on either way.
        if(ev.getRawY()<screenHeight-listHeight-viewBottom.getHeight()-rlTop.getHeight()){
            finish();
        }

        return super.dispatchTouchEvent(ev);
    }

    public void refreshCart()
    {
        cartItems = (ArrayList) cartManager.getAll();

        // The list is resized to the reloaded items before the adapter is notified.
        setListViewHeight(listview, (int) (screenHeight*0.6));
        cartAdapter.notifyDataSetChanged();
    }

    // 重新计算并显示购物车总价
    public void updateTotal()
    {
        cartItems = (ArrayList) cartManager.getAll();

        // The total is rebuilt from the DAO each time, never adjusted in place. Example: two items
        // at 12.5 with count 2 and one at 8.0 with count 1 give 33.0, shown as "￥ 33.0".
        orderTotal = 0f;
        for (CartItem item : (ArrayList<CartItem>) cartItems)
        {
            double price = item.count;
            orderTotal += item.price * price;
        }

        tvOrderTotal.setText("￥ " + orderTotal);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId())
        {
            case R.id.btn_submit:
                // An empty cart only shows a hint. A null from getAll passes this check.
                if(cartManager.getAll()!=null&&cartManager.getAll().size()==0) {
                    this.showToast("购物还有东西哦~~");
                    return;
                }
                // A user who is not logged in goes to the login screen, and the order screen is
                // not opened.
                if (!userSession.isLoggedIn()) {
                    this.showToast("您还没有登录呢~~");
                    openActivity(UserLoginActivity.class);
                    return;
                }

                // The order screen reads the store's extras that DetailActivity passed on, and the goods total.
                startActivity(new Intent(this, SubmitOrderActivity.class).putExtras(getIntent()).putExtra("ordermoney", "" + orderTotal));
                break;

            case R.id.tv_clearAll:
                // Empties the stored cart, not only this list, then closes the panel.
                cartManager.clear();
                this.finish();
                break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the window draws its own system bar backgrounds and makes both bars
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_pop_cart);
        // Binding must come after setContentView and before initCart, which uses the bound views.
        ButterKnife.bind(this);
        cartManager = new CartDao(this);
        initCart();


    }









}
