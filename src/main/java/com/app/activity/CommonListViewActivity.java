/*
 * Shows a pull-to-refresh list of stores for one store category and opens a store's detail screen
 * when a row is tapped. onCreate reads the title and category id from the launching intent.
 * initViews then hooks up the refresh layout, adapter, empty view and item-click listener before
 * loadData posts the "bindStore" web-service request. Pulling down repeats that request through
 * onRefresh, and the reply goes to a BindStoreCallback built with this activity. Load-more only
 * clears the loading flag.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.adapter.StoreAdapter;
import com.app.common.widget.LoadListener;
import com.app.common.widget.RefreshLayout;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.activity.base.YYNavActivity;

import java.util.HashMap;
import java.util.Map;

public class CommonListViewActivity extends YYNavActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,LoadListener {

	@Bind(R.id.list)
	ListView listview;

	@Bind(R.id.swipe_container)
	RefreshLayout swipeContainer;
	@Bind(R.id.viewEmpty)
	TextView viewEmpty;

	StoreAdapter storeAdapter;

	OrderListModel storeList;
	private String title;
	private String storeCategoryId;

	private void initViews() {

		swipeContainer.setOnRefreshListener(this);
		swipeContainer.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// The spinner shows at once because onCreate calls loadData right after initViews returns.
		swipeContainer.setRefreshing(true);

		// The adapter is created with null as its first argument, so rows only appear once the
		// request's callback supplies data.
		storeAdapter = new StoreAdapter(null, getActivity());
		listview.setAdapter(storeAdapter);

		// ListView shows viewEmpty whenever the adapter reports no rows, which is the case before
		// the first response arrives.
		listview.setEmptyView(viewEmpty);

		listview.setOnItemClickListener(this);

		storeAdapter.notifyDataSetChanged();
		setListeners();

	}

	/**
	 * Repeats the refresh listener from initViews and adds the load listener that makes the layout
	 * call onLoad.
	 */
	private void setListeners() {
		swipeContainer.setOnRefreshListener(this);
		swipeContainer.setOnLoadListener(this);
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	@Override
	public void onLoad() {
		// Ends the load-more state at once without requesting another page.
		swipeContainer.setLoading(false);
	}

	/**
	 * Builds the request from the category id plus fixed filters: the three flags and sort are
	 * "0", and PriceSending and searchcondtion are put as null. storeCategoryId is null if the
	 * intent carried no "param" extra.
	 */
	void loadData() {
		dismissProgressDialog();
		Map<String, String> requestParams = new HashMap<String, String>();

		requestParams.put("StoreCategoryID", storeCategoryId);
		requestParams.put("IsGive", "0");
		requestParams.put("IsImmediately", "0");
		requestParams.put("IsCompensate", "0");
		requestParams.put("PriceSending", null);
		requestParams.put("searchcondtion", null);
		requestParams.put("sort", "0");
		WebServiceClient.call("http://www.takeout.example/WebService.asmx", "bindStore", requestParams,
				new BindStoreCallback(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_common_list_view);
		// getStringExtra yields null for a missing key; the title goes straight to the nav bar.
		title = getIntent().getStringExtra("title");
		storeCategoryId = getIntent().getStringExtra("param");

		navBar.setTitle(title);

		initViews();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// Each row is a JsonRecord. Its id, name, delivery fee and minimum order are passed on
		// under the keys DetailActivity reads in its onCreate. The local title shadows the field
		// of the same name.
		final JsonRecord rec = (JsonRecord)storeAdapter.getItem(position);
		String sid = rec.getString("StoreID"); //商店id
		String title = rec.getString("StoreName"); //商店名称
		String priceDistribution = rec.getString("PriceDistribution"); //配送费
		String priceSending = rec.getString("PriceSending"); //起送价
		Intent intent = new Intent(CommonListViewActivity.this, DetailActivity.class);
		intent.putExtra("storeId", sid);
		intent.putExtra("storeTitle", title);
		intent.putExtra("priceDistribution", priceDistribution);
		intent.putExtra("priceSending", priceSending);
		CommonListViewActivity.this.startActivity(intent);
	}


}
