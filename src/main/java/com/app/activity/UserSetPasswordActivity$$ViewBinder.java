/*
 * Binds UserSetPasswordActivity's listview field to the view with id listview, and unbind clears
 * it again.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class UserSetPasswordActivity$$ViewBinder<T extends UserSetPasswordActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // A missing id raises an error naming the field, so the layout must contain this list.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override public void unbind(T target) {
        target.listview = null;
    }
}
