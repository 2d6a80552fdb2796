/*
 * Lists the dishes of one category. onAttach requires the host activity to implement
 * DetailAdapterCallback and takes the cart from it. onCreateView sets up a DetailAdapter and then
 * sends GetMenu with the store and category ids from the arguments. DetailFragmentCallback
 * receives the reply, and the show and hide methods toggle the empty view.
 */
package com.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.common.fragment.YYBaseFragment;
import com.app.dao.CartDao;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.data.json.model.OrderListModel;

import java.util.HashMap;

/**
 * 一个菜品分类的菜（DetailActivity 的 fl_detail）。购物车和加减回调来自宿主的 DetailAdapterCallback。
 */
public class DetailFragment extends YYBaseFragment {

    ListView listview;
    /** 没有菜品时显示 */
    View empty;
    DetailAdapter adapter;
    OrderListModel menuItems;
    CartDao cart;
    DetailAdapterCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DetailAdapterCallback fails here with a
        // ClassCastException.
        callback = (DetailAdapterCallback) context;
        cart = callback.getCart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        listview = (ListView) view.findViewById(R.id.lv_detail);
        empty = view.findViewById(R.id.tv_detail_empty);
        adapter = new DetailAdapter(this, menuItems, getActivity());
        listview.setAdapter(adapter);
        loadMenu();
        return view;
    }

    void loadMenu() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both ids must be in the arguments; without arguments, getArguments() is null and this
        // line throws.
        params.put("storeid", getArguments().getString("storeId"));
        params.put("menucategoryid", getArguments().getString("menuCategoryId"));
        WebServiceClient.call("http://www.foodshop.example/WebService.asmx", "GetMenu", params, new DetailFragmentCallback(this));
    }

    void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
    }

    void hideEmptyView() {
        empty.setVisibility(View.GONE);
    }
}
