/*
 * Binds UserReceiptAddressActivity1's annotated fields to their views. bind looks up the empty
 * view, the list and the refresh layout by id and assigns them to the target, and unbind clears
 * those references. bind must run before onCreate touches listView or refreshLayout.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class UserReceiptAddressActivity1$$ViewBinder<T extends UserReceiptAddressActivity1> implements ViewBinder<T> {
    /**
     * findRequiredView raises an error naming the field when an id is absent from the layout, so a
     * layout without one of these views fails at bind time.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * Clearing the fields drops the references to the views.
     */
    @Override public void unbind(T target) {
        target.viewEmpty = null;
        target.listView = null;
        target.refreshLayout = null;
    }
}
