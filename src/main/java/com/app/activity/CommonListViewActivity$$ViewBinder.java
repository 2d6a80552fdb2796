/*
 * Wires the store-list screen's three views into CommonListViewActivity. bind looks up each
 * required view by id in the source and casts it into its field, and unbind sets those same fields
 * back to null.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class CommonListViewActivity$$ViewBinder implements ViewBinder<CommonListViewActivity> {
  @Override public void bind(final Finder finder, final CommonListViewActivity target, Object source) {
    View view;
    // The quoted field description labels the field in any error the Finder raises for this id.
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.viewEmpty, "field 'viewEmpty'");
  }

  @Override public void unbind(CommonListViewActivity target) {
    target.listview = null;
    target.swipeContainer = null;
    target.viewEmpty = null;
  }
}
