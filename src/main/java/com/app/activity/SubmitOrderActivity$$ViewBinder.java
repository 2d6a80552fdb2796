/*
 * Binds the checkout screen's views to the fields of SubmitOrderActivity with Butter Knife, and
 * clears those fields again. bind looks up each view by id in the source and casts it to the
 * field's declared type. unbind sets the same thirteen fields back to null. Both methods must list
 * the same fields, so any view that is added to or removed from the activity has to change both.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class SubmitOrderActivity$$ViewBinder implements ViewBinder<SubmitOrderActivity> {
    /**
     * Each pair first looks up the view and then casts it. In Butter Knife, findRequiredView
     * throws when the id is absent from the layout, and castView throws when the view's class does
     * not match the field. The quoted description names the field in that error message. Binding
     * therefore fails at the first missing or mistyped view, and the fields after it stay unset.
     */
    @Override public void bind(Finder finder, SubmitOrderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_call, "field 'tvUserCall'");
        target.tvUserCall = finder.castView(view, R.id.tv_user_call, "field 'tvUserCall'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view = finder.findRequiredView(source, R.id.cell_bill, "field 'cellBill'");
        target.cellBill = finder.castView(view, R.id.cell_bill, "field 'cellBill'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_order_total1, "field 'tvOrderTotal1'");
        target.tvOrderTotal1 = finder.castView(view, R.id.tv_order_total1, "field 'tvOrderTotal1'");
        view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'tvOrderTotal'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.rl_address_tip, "field 'rlAddressTip'");
        target.rlAddressTip = finder.castView(view, R.id.rl_address_tip, "field 'rlAddressTip'");
        view = finder.findRequiredView(source, R.id.cell_detail, "field 'cellDetail'");
        target.cellDetail = finder.castView(view, R.id.cell_detail, "field 'cellDetail'");
    }

    /**
     * Nulls every field set in bind, so the activity stops holding view references once it is
     * unbound.
     */
    @Override public void unbind(SubmitOrderActivity target) {
        target.tvUserName = null;
        target.tvUserAddress = null;
        target.tvUserCall = null;
        target.ivArrow = null;
        target.rlAddress = null;
        target.cellBill = null;
        target.listview = null;
        target.scrollView = null;
        target.tvOrderTotal1 = null;
        target.tvOrderTotal = null;
        target.btnSubmit = null;
        target.rlAddressTip = null;
        target.cellDetail = null;
    }
}
