/*
 * Binds the add-address screen's address cell and action button to the fields of
 * UserReceiptAddAddressActivity with Butter Knife, and nulls them on unbind. A missing id or a
 * wrong view class makes the finder throw.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class UserReceiptAddAddressActivity$$ViewBinder implements ViewBinder<UserReceiptAddAddressActivity> {
    @Override public void bind(Finder finder, UserReceiptAddAddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cell_address, "field 'cellAddress'");
        target.cellAddress = finder.castView(view, R.id.cell_address, "field 'cellAddress'");
        view = finder.findRequiredView(source, R.id.button_delete, "field 'buttonDelete'");
        target.buttonDelete = finder.castView(view, R.id.button_delete, "field 'buttonDelete'");
    }

    @Override public void unbind(UserReceiptAddAddressActivity target) {
        target.cellAddress = null;
        target.buttonDelete = null;
    }
}
