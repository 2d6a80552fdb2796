/*
 * Binds the ten views of the store detail screen into DetailActivity, from the category and detail
 * frames to the bottom cart bar and the root layout. unbind nulls the same ten fields.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class DetailActivity$$ViewBinder implements ViewBinder<DetailActivity> {
  @Override public void bind(final Finder finder, final DetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_category, "field 'flCategory'");
    target.flCategory = finder.castView(view, R.id.fl_category, "field 'flCategory'");
    view = finder.findRequiredView(source, R.id.fl_detail, "field 'flDetail'");
    target.flDetail = finder.castView(view, R.id.fl_detail, "field 'flDetail'");
    view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContentLayout'");
    target.llContentLayout = finder.castView(view, R.id.ll_content_layout, "field 'llContentLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is assigned without castView.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view = finder.findRequiredView(source, R.id.tv_total_cart, "field 'tvTotalCart'");
    target.tvTotalCart = finder.castView(view, R.id.tv_total_cart, "field 'tvTotalCart'");
    // btn_submit, tv_total_price and iv_cart are the views DetailActivity registers for clicks
    // after binding.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clearing the fields releases the views; the activity's own cartBadge is not touched here.
   */
  @Override public void unbind(DetailActivity target) {
    target.flCategory = null;
    target.flDetail = null;
    target.llContentLayout = null;
    target.line = null;
    target.tvTotalPrice = null;
    target.ivCart = null;
    target.tvTotalCart = null;
    target.btnSubmit = null;
    target.rlBottom = null;
    target.parent = null;
  }
}
