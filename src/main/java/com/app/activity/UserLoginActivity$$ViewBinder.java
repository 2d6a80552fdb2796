/*
 * Binds the login screen's views to the fields of UserLoginActivity with Butter Knife, attaches a
 * click listener to the register text, and clears the fields on unbind. bind looks up each view by
 * id and casts it to the field's declared type. unbind nulls the same seven fields.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class UserLoginActivity$$ViewBinder implements ViewBinder<UserLoginActivity> {
    /**
     * target is final because the listener on tv_register is given a reference to it. As with the
     * other bindings, a missing id or a mismatched view class makes the Butter Knife finder throw,
     * and the quoted string names the culprit.
     */
    @Override public void bind(Finder finder, final UserLoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onRegister'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        // The listener is built with both the binder and the target. Of the views bound here,
        // tv_register is the only one that gets a listener.
        view.setOnClickListener(new RegisterClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edittext_account, "field 'edittextAccount'");
        target.edittextAccount = finder.castView(view, R.id.edittext_account, "field 'edittextAccount'");
        view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword'");
        target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
        view = finder.findRequiredView(source, R.id.textview_reset_pwd, "field 'textviewResetPwd'");
        target.textviewResetPwd = finder.castView(view, R.id.textview_reset_pwd, "field 'textviewResetPwd'");
        view = finder.findRequiredView(source, R.id.button_commit_login, "field 'buttonCommitLogin'");
        target.buttonCommitLogin = finder.castView(view, R.id.button_commit_login, "field 'buttonCommitLogin'");
        view = finder.findRequiredView(source, R.id.textview_select_service, "field 'textviewSelectService'");
        target.textviewSelectService = finder.castView(view, R.id.textview_select_service, "field 'textviewSelectService'");
    }

    /**
     * Nulls every field that bind assigned.
     */
    @Override public void unbind(UserLoginActivity target) {
        target.tvLogin = null;
        target.tvRegister = null;
        target.edittextAccount = null;
        target.edittextPassword = null;
        target.textviewResetPwd = null;
        target.buttonCommitLogin = null;
        target.textviewSelectService = null;
    }
}
