/*
 * Connects the ten annotated view fields of PopCartActivity to views found by resource id, and
 * sets them back to null in unbind. Each lookup is required, so a layout that lacks one of these
 * ids fails at bind time, with the quoted field label in the message.
 */
package com.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

public class PopCartActivity$$ViewBinder implements ButterKnife.ViewBinder<PopCartActivity> {
    @Override
    public void bind(ButterKnife.Finder finder, final PopCartActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
        target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // The line field is declared as a plain View, so the found view is assigned without a
        // cast; every other field goes through castView.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_order_total1, "field 'tvOrderTotal1'");
        target.tvOrderTotal1 = finder.castView(view, R.id.tv_order_total1, "field 'tvOrderTotal1'");
        view = finder.findRequiredView(source, R.id.tv_clearAll, "field 'tvClearAll'");
        target.tvClearAll = finder.castView(view, R.id.tv_clearAll, "field 'tvClearAll'");
        view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'tvOrderTotal'");
        view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'");
        view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
        target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        // castView casts to the field's declared type; a different widget under this id fails with
        // a message naming btnSubmit.
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    /**
     * Nulls every field bound above, so the activity holds no views after unbinding; new bindings
     * need a matching line here.
     */
    @Override
    public void unbind(PopCartActivity target) {
        target.ivCart = null;
        target.listview = null;
        target.line = null;
        target.tvOrderTotal1 = null;
        target.tvClearAll = null;
        target.tvOrderTotal = null;
        target.viewBottom = null;
        target.rlLayout = null;
        target.rlTop = null;
        target.btnSubmit = null;
    }
}
