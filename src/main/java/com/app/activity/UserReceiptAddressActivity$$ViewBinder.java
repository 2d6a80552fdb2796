/*
 * Binds the address list screen's empty view, list and refresh layout to the fields of
 * UserReceiptAddressActivity with Butter Knife, and nulls them on unbind. The field listView is
 * bound to the id listview. A missing id or a wrong view class makes the finder throw.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class UserReceiptAddressActivity$$ViewBinder implements ViewBinder<UserReceiptAddressActivity> {
    @Override public void bind(Finder finder, UserReceiptAddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override public void unbind(UserReceiptAddressActivity target) {
        target.viewEmpty = null;
        target.listView = null;
        target.refreshLayout = null;
    }
}
