/*
 * Shows the home tab: a navigation bar with a search button, a looping image banner, six category
 * cells and a pull-to-refresh list of stores. The whole view tree is inflated and bound once in
 * onCreate. Each onCreateView hands back that same root view, detaching it from any old parent and
 * rebinding it after onDestroyView has unbound it. Store data is requested from a web service by
 * loadStores, both on creation and on each pull, and the reply goes to a TabMainFragmentCallback
 * holding this fragment. Category cells and banner images open CommonListViewActivity, and a
 * tapped store opens DetailActivity.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.activity.CommonListViewActivity;
import com.app.activity.DetailActivity;
import com.app.adapter.StoreAdapter;
import com.app.common.fragment.YYBaseFragment;
import com.app.common.widget.AppViewPagerAdapter;
import com.app.common.widget.CellView;
import com.app.common.widget.viewpagerindicator.CirclePageIndicator;
import com.app.common.widget.viewpagerindicator.LoopablePagerAdapter;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.ImageLoaderUtils;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

import java.util.HashMap;

public class TabMainFragment extends YYBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @Bind(R.id.yy_navigation_bar_title)
    TextView yyNavigationBarTitle;
    @Bind(R.id.yy_navigation_bar_left_button)
    Button yyNavigationBarLeftButton;
    @Bind(R.id.yy_navigation_bar_right_button)
    Button yyNavigationBarRightButton;
    @Bind(R.id.yy_navigation_bar)
    FrameLayout yyNavigationBar;
    @Bind(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.sroll_view)
    SwipeRefreshLayout scrollView;
    @Bind(R.id.cell_type_all)
    CellView cellTypeAll;
    @Bind(R.id.cell_type_quick)
    CellView cellTypeQuick;
    @Bind(R.id.cell_type_dinner)
    CellView cellTypeDinner;
    @Bind(R.id.cell_type_canzui)
    CellView cellTypeCanzui;
    @Bind(R.id.cell_type_xiaochi)
    CellView cellTypeXiaochi;
    @Bind(R.id.cell_type_flower)
    CellView cellTypeFlower;

    /**
     * Not reassigned in this class, so it stays non-null and the banner's getCount returns 1; only
     * whether it is null is ever read.
     */
    OrderListModel bannerRecords = new OrderListModel();
    StoreAdapter storeAdapter;
    /**
     * Nothing in this class assigns it, so it is still null when setupListView passes it to
     * StoreAdapter.
     */
    OrderListModel storeRecords;
    private ImageAdapter bannerAdapter;

    /**
     * Built once in initViews and returned by every onCreateView call, so the fragment keeps a
     * single view tree across view recreation.
     */
    private View rootView;

    /**
     * Runs from onCreate, when getActivity is already available. ButterKnife.bind must come before
     * any bound field is touched, and the setup steps come before initData, so scrollView is bound
     * when loadStores shows the spinner.
     */
    private void initViews() {
        rootView = View.inflate(getActivity(), R.layout.fragment_tab_main, null);
        ButterKnife.bind(this, rootView);

        scrollView.setOnRefreshListener(this);
        // These four colours are the ones the refresh spinner cycles through while loading.
        scrollView.setColorScheme(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        setupNavigationBar();
        setupBanner();
        setupListView();
        initData();
    }


    private void initData() {

        /*请求数据*/
        loadStores();
    }

    private void setupListView() {

        storeAdapter = new StoreAdapter(storeRecords, getActivity());
        listView.setFocusable(false);
        listView.setAdapter(storeAdapter);
        listView.setOnItemClickListener(this);
        storeAdapter.notifyDataSetChanged();

    }

    private void setupNavigationBar() {
        yyNavigationBarTitle.setText(R.string.app_name);
        yyNavigationBarLeftButton.setVisibility(View.GONE);
        yyNavigationBarRightButton.setBackgroundResource(R.drawable.search_icon);
        // The six category cells go to the base-class helper, and onClick below tells them apart
        // by view id; the search button gets its own listener.
        setClickListeners(cellTypeAll, cellTypeCanzui, cellTypeDinner, cellTypeFlower, cellTypeQuick, cellTypeXiaochi);
        yyNavigationBarRightButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * The indicator receives the adapter as its looper before the pager gets it, and is attached
     * to the pager last, once the pager has an adapter.
     */
    public void setupBanner() {
        bannerAdapter = new ImageAdapter();
        indicator.setLooper(bannerAdapter);
        viewpagerBanner.setAdapter(bannerAdapter);
        indicator.setViewPager(viewpagerBanner);
    }

    /**
     * scrollView is null if this runs after onDestroyView has unbound the fields, so the spinner
     * is shown only while the view is bound.
     */
    void loadStores() {
        if (scrollView != null) {
            scrollView.setRefreshing(true);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // Filters are sent as strings. A StoreCategoryID of "0" is the same code onClick uses for
        // the all-stores category, and the two null entries stay in the map as keys with no value.
        params.put("StoreCategoryID", "0");
        params.put("IsGive", "0");
        params.put("IsImmediately", "0");
        params.put("IsCompensate", "0");
        params.put("PriceSending", null);
        params.put("searchcondtion", null);
        params.put("sort", "0");


        // bindStore is the service method name, and the fragment reference given to the callback
        // is how the results reach this fragment.
        WebServiceClient.call("http://www.foodshop.example/WebService.asmx", "bindStore", params, new TabMainFragmentCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so a root view still attached from an earlier
        // onCreateView must be detached before it is returned again, or adding it would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Rebinding is needed because onDestroyView unbinds and leaves the fields null. On the
        // first call this repeats the binding already done in initViews.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadStores();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields but keeps rootView itself for the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * An inner class, so that getView can reach bannerRecords, getActivity and the fragment as
     * click listener.
     */
    public class ImageAdapter extends AppViewPagerAdapter implements LoopablePagerAdapter {

        @Override
        public int getCount() {
            // Only checks that bannerRecords exists: it reports 1 page when it does and 0
            // otherwise, however many records the model holds.
            return bannerRecords == null ? 0 : 1;
        }

        /* Reports an endless page count so the banner loops */
        @Override
        public int getRealCount() {
            // With bannerRecords set, getCount is 1, so this returns Integer.MAX_VALUE. With
            // bannerRecords null, both counts are 0 and nothing loops.
            return getCount() == 0 ? 0 : Integer.MAX_VALUE;
        }

        /**
         * Ignores position and builds a new record on each call with the same fixed imagePath, so
         * every page shows the same image.
         */
        public Object getItem(int position) {
            JsonRecord record = new JsonRecord();
            record.put("imagePath", "aaaa");
            return record;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView;

            // The first time a page view is built, its ImageView is kept in the page's tag, so a
            // reused convertView skips the findViewById lookup.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.common_photo_center_crop_pager_item, null);
                imageView = (ImageView) convertView.findViewById(R.id.image);
                // Banner taps go to the fragment's onClick. R.id.image matches no case there, so a
                // tap opens CommonListViewActivity with no param or title extras.
                imageView.setOnClickListener(TabMainFragment.this);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }

            JsonRecord record = (JsonRecord) getItem(position);
            // The record is stored on the ImageView's own tag, separate from the convertView tag
            // that holds the ImageView.
            imageView.setTag(record);

            // R.drawable.banner is shown until the image at imagePath has loaded.
            ImageLoaderUtils.displayImageWithPlaceholder(record.getString("imagePath"), imageView, R.drawable.banner);

            return convertView;
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CommonListViewActivity.class);
        // Each case pairs a category code with a heading, with codes 0, 1, 2, 3, 5 and 6 for the
        // all, quick, dinner, canzui, xiaochi and flower cells. An id with no case, such as a
        // banner image, leaves both extras unset, but the activity still starts.
        String storeType = "";
        switch (v.getId()) {
            case R.id.cell_type_all:
                storeType = "0";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "全部");
                break;
            case R.id.cell_type_quick:
                storeType = "1";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "快餐简餐");
                break;
            case R.id.cell_type_dinner:
                storeType = "2";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "生活服务");
                break;
            case R.id.cell_type_canzui:
                storeType = "3";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "馋嘴小吃");
                break;
            case R.id.cell_type_xiaochi:
                storeType = "5";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "蛋糕");
                break;
            case R.id.cell_type_flower:
                storeType = "6";
                intent.putExtra("param", storeType);
                intent.putExtra("title", "鲜花");
                break;
        }

        startActivity(intent);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly, since no header views are added to this list. The
        // four store fields are passed to DetailActivity as string extras.
        JsonRecord record = (JsonRecord) storeAdapter.getItem(position);
        String storeID=record.getString("StoreID");
        String storeName=record.getString("StoreName");
        String priceDistribution=record.getString("PriceDistribution");
        String priceSending=record.getString("PriceSending");
        Intent intent = new Intent(getActivity(),DetailActivity.class);
        intent.putExtra("storeId",storeID);
        intent.putExtra("storeTitle",storeName);
        intent.putExtra("priceDistribution",priceDistribution);
        intent.putExtra("priceSending",priceSending);
        startActivity(intent);

    }
}
