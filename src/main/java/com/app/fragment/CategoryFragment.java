/*
 * Shows a store's menu categories. onCreateView attaches a CategoryAdapter to the list and sends
 * GetMenuCategory with the store id, handing the reply to CategoryFragmentCallback. A tap builds a
 * DetailFragment from the store id and the tapped record's MenuCategoryID and swaps it into
 * fl_detail.
 */
package com.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.adapter.CategoryAdapter;
import com.app.common.fragment.YYBaseFragment;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;

import java.util.HashMap;

/**
 * 商店的菜品分类（DetailActivity 的 fl_category）。点一个分类，就在 fl_detail 显示它的 DetailFragment；
 * 分类加载完后 CategoryFragmentCallback 点选第一个。
 */
public class CategoryFragment extends YYBaseFragment implements AdapterView.OnItemClickListener {

    ListView listview;
    CategoryAdapter adapter;
    OrderListModel categories;

    /** 宿主以参数 "storeId" 传入 */
    private String storeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Missing arguments leave storeId null, and it is then sent as an empty storeid element.
        storeId = getArguments() == null ? null : getArguments().getString("storeId");
        listview = (ListView) view.findViewById(R.id.lv_category);
        // The adapter starts from whatever categories holds, which is null unless it was assigned
        // elsewhere.
        adapter = new CategoryAdapter(categories, getActivity());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        loadCategories();
        return view;
    }

    void loadCategories() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeid", storeId);
        WebServiceClient.call("http://www.foodshop.example/WebService.asmx", "GetMenuCategory", params, new CategoryFragmentCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // view 可能为 null：回调在行布局之前模拟点击第一行；回复到达时宿主可能已关闭
        if (!isAdded()) {
            // A detached fragment has no activity, so getActivity() below would return null.
            return;
        }
        // The record is read from the adapter rather than from the clicked view, so a null view
        // does no harm.
        JsonRecord record = (JsonRecord) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("menuCategoryId", record.getString("MenuCategoryID"));
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(bundle);
        // 回复可能在宿主保存状态之后才到（例如已打开购物车），此时 commit() 会抛异常
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_detail, fragment).commitAllowingStateLoss();
    }
}
