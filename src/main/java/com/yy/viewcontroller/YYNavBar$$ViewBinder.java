/*
 * Generated ButterKnife binder for the navigation bar. bind finds each required view by id inside
 * source, failing with the quoted field name if it is absent, and casts it into the matching field
 * of the target. unbind sets all three fields to null. The ids and field names must match the
 * @Bind fields on YYNavBar, which reads these fields as soon as binding is done.
 */
package com.yy.viewcontroller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class YYNavBar$$ViewBinder implements ViewBinder<YYNavBar> {
  @Override public void bind(final Finder finder, final YYNavBar target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_navigation_bar_left_button, "field 'buttonLeft'");
    target.buttonLeft = finder.castView(view, R.id.yy_navigation_bar_left_button, "field 'buttonLeft'");
    view = finder.findRequiredView(source, R.id.yy_navigation_bar_right_button, "field 'buttonRight'");
    target.buttonRight = finder.castView(view, R.id.yy_navigation_bar_right_button, "field 'buttonRight'");
    view = finder.findRequiredView(source, R.id.yy_navigation_bar_title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.yy_navigation_bar_title, "field 'textViewTitle'");
  }

  @Override public void unbind(YYNavBar target) {
    target.buttonLeft = null;
    target.buttonRight = null;
    target.textViewTitle = null;
  }
}
