/*
 * Lets the user search stores by a keyword typed into the navigation bar's text field and opens
 * the chosen store's detail screen. A right-button click, or an IME search, send or done action,
 * or an Enter key-down, sends the trimmed keyword to the bindStore web method, whose callback
 * receives this activity. The list uses StoreAdapter over storeList and shows the empty text view
 * when there are no rows. Tapping a row copies four fields of its JsonRecord into extras for
 * DetailActivity.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.adapter.StoreAdapter;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.Logger;

import java.util.HashMap;

/**
 * 商家搜索
 */
public class SearchStoreActivity extends YYNavActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.navigation_bar_left_button)
    Button navigationBarLeftButton;
    @Bind(R.id.navigation_bar_right_button)
    Button navigationBarRightButton;
    @Bind(R.id.navigation_bar_title)
    EditText navigationBarTitle;
    @Bind(R.id.navigation_bar)
    FrameLayout navigationBar;
    @Bind(R.id.listview)
    ListView listview;
    OrderListModel storeList;
    StoreAdapter storeAdapter;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * The progress dialog is shown before the request. The keyword may be empty, since neither
     * caller checks it, and it is sent under the key "searchcondtion".
     */
    private void searchStores(String keyword) {
        showProgressDialog();

        HashMap map = new HashMap<>();
        map.put("searchcondtion", keyword);
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "bindStore", map, new BindStoreCallback2(this));
    }

    private void initViews() {
        navigationBarTitle.setOnEditorActionListener(this);
        bindClickListeners(
                navigationBarLeftButton,
                navigationBarRightButton);
    }


    private void setupList() {
        // The adapter is built from whatever storeList holds at this point, and setEmptyView makes
        // the list show the empty view while it has no rows.
        storeAdapter = new StoreAdapter(storeList, getActivity());
        listview.setAdapter(storeAdapter);
        listview.setEmptyView(empty);
        listview.setOnItemClickListener(this);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_left_button:
                finish();
                break;
            case R.id.navigation_bar_right_button:
                searchStores(navigationBarTitle.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        // Binding here, after setContentView, fills the fields that initViews and setupList
        // dereference.
        ButterKnife.bind(this);
        initViews();
        setupList();
    }

    /**
     * 商家选择
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Assumes each adapter item is a JsonRecord; its fields are passed on as strings under
        // matching camel-case extra names.
        JsonRecord item = (JsonRecord) storeAdapter.getItem(position);
        String storeId = item.getString("StoreID");
        String storeTitle = item.getString("StoreName");
        String priceDistribution = item.getString("PriceDistribution");
        String priceSending = item.getString("PriceSending");

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeTitle", storeTitle);
        intent.putExtra("priceDistribution", priceDistribution);
        intent.putExtra("priceSending", priceSending);
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger.info(" -- editText -- EditorInfo.IME_ACTION_SEARCH ");
        // Checking only key-down keeps a single Enter press, which delivers both a down and an up
        // event, from starting two searches.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction())) {
            searchStores(navigationBarTitle.getText().toString().trim());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        return false;
    }
}
