/*
 * Generated ButterKnife binder for the loading overlay. bind finds each required view by id inside
 * source, failing with the quoted field name if it is absent, and casts it into the target's image
 * or tip field. unbind sets both fields back to null. The ids must match the @Bind fields on
 * YYLoading.
 */
package com.yy.viewcontroller;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class YYLoading$$ViewBinder implements ViewBinder<YYLoading> {
  @Override public void bind(final Finder finder, final YYLoading target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_loading_imageView, "field 'imageViewLoading'");
    target.imageViewLoading = finder.castView(view, R.id.yy_loading_imageView, "field 'imageViewLoading'");
    view = finder.findRequiredView(source, R.id.yy_loading_textView, "field 'textViewTip'");
    target.textViewTip = finder.castView(view, R.id.yy_loading_textView, "field 'textViewTip'");
  }

  @Override public void unbind(YYLoading target) {
    target.imageViewLoading = null;
    target.textViewTip = null;
  }
}
