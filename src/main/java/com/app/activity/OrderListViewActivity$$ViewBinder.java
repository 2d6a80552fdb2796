/*
 * Connects the fourteen annotated view fields of OrderListViewActivity to views in its layout and
 * later releases them. bind looks up each view by resource id in source, casts it to the type of
 * the target field and assigns it. unbind sets the same fields back to null. The fields must stay
 * non-private in the activity's package, because they are assigned directly from this class.
 */
package com.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.common.widget.AdapterLayout;
import com.app.common.widget.CellView;
import com.app.common.widget.ListViewForScrollView;
import com.chijiusong.o2otakeout.R;

public class OrderListViewActivity$$ViewBinder implements ButterKnife.ViewBinder<OrderListViewActivity> {
    @Override
    public void bind(ButterKnife.Finder finder, final OrderListViewActivity target, Object source) {
        View view;
        // findRequiredView fails at once, with the quoted field label in its message, if the id is
        // absent from the inflated layout. A layout change therefore shows up at bind time and not
        // as a later null.
        view = finder.findRequiredView(source, R.id.list, "field 'listview'");
        // castView casts to the field's declared type. If the layout puts a different widget type
        // under this id, the failure message names the field.
        target.listview = finder.castView(view, R.id.list, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.HState, "field 'HState'");
        target.HState = finder.castView(view, R.id.HState, "field 'HState'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.cell_send_price, "field 'cellSendPrice'");
        target.cellSendPrice = finder.castView(view, R.id.cell_send_price, "field 'cellSendPrice'");
        view = finder.findRequiredView(source, R.id.cell_total_price, "field 'cellTotalPrice'");
        target.cellTotalPrice = finder.castView(view, R.id.cell_total_price, "field 'cellTotalPrice'");
        view = finder.findRequiredView(source, R.id.cell_order_id, "field 'cellOrderId'");
        target.cellOrderId = finder.castView(view, R.id.cell_order_id, "field 'cellOrderId'");
        view = finder.findRequiredView(source, R.id.cell_user_name, "field 'cellUserName'");
        target.cellUserName = finder.castView(view, R.id.cell_user_name, "field 'cellUserName'");
        view = finder.findRequiredView(source, R.id.cell_user_phone, "field 'cellUserPhone'");
        target.cellUserPhone = finder.castView(view, R.id.cell_user_phone, "field 'cellUserPhone'");
        view = finder.findRequiredView(source, R.id.cell_user_address, "field 'cellUserAddress'");
        target.cellUserAddress = finder.castView(view, R.id.cell_user_address, "field 'cellUserAddress'");
        view = finder.findRequiredView(source, R.id.cell_send_time, "field 'cellSendTime'");
        target.cellSendTime = finder.castView(view, R.id.cell_send_time, "field 'cellSendTime'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
        target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
    }

    /**
     * Clearing every field keeps the activity from holding views after they are torn down. Any
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(OrderListViewActivity target) {
        target.listview = null;
        target.swipeContainer = null;
        target.HState = null;
        target.tvStoreName = null;
        target.cellSendPrice = null;
        target.cellTotalPrice = null;
        target.cellOrderId = null;
        target.cellUserName = null;
        target.cellUserPhone = null;
        target.cellUserAddress = null;
        target.cellSendTime = null;
        target.btnCommit = null;
        target.btnCancel = null;
        target.llState = null;
    }
}
