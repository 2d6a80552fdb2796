/*
 * Generated ButterKnife binder for the test selector. bind fills its one button from a required
 * view id, failing with the quoted field name if the view is absent. unbind sets the field back to
 * null.
 */
package com.yy.viewcontroller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class YYPartSelectorTest$$ViewBinder implements ViewBinder<YYPartSelectorTest> {
  @Override public void bind(final Finder finder, final YYPartSelectorTest target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_ps_test_button, "field 'buttonSelected'");
    target.buttonSelected = finder.castView(view, R.id.yy_ps_test_button, "field 'buttonSelected'");
  }

  @Override public void unbind(YYPartSelectorTest target) {
    target.buttonSelected = null;
  }
}
