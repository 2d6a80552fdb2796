/*
 * Populates SearchStoreActivity's navigation bar, list and empty-state fields from the layout and
 * nulls them on unbind; the two methods must cover the same set of fields.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

// Generated code from Butter Knife. Do not modify!
public class SearchStoreActivity$$ViewBinder implements ButterKnife.ViewBinder<SearchStoreActivity> {
  /**
   * Every lookup is required, so a missing id fails at bind time. castView adapts each view to its
   * field type, such as EditText for navigationBarTitle and FrameLayout for navigationBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final SearchStoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar_title, "field 'navigationBarTitle'");
    target.navigationBarTitle = finder.castView(view, R.id.navigation_bar_title, "field 'navigationBarTitle'");
    view = finder.findRequiredView(source, R.id.navigation_bar_left_button, "field 'navigationBarLeftButton'");
    target.navigationBarLeftButton = finder.castView(view, R.id.navigation_bar_left_button, "field 'navigationBarLeftButton'");
    view = finder.findRequiredView(source, R.id.navigation_bar_right_button, "field 'navigationBarRightButton'");
    target.navigationBarRightButton = finder.castView(view, R.id.navigation_bar_right_button, "field 'navigationBarRightButton'");
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // This view becomes the list's empty view in setupList.
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * Only the view references are cleared; the activity's adapter and store list are left as they
   * are.
   */
  @Override public void unbind(SearchStoreActivity target) {
    target.navigationBarTitle = null;
    target.navigationBarLeftButton = null;
    target.navigationBarRightButton = null;
    target.navigationBar = null;
    target.listview = null;
    target.empty = null;
  }
}
