/*
 * Binds the seven views TabOrderFragment uses from its layout into its fields, and nulls them
 * again on unbind. bind runs when the fragment calls ButterKnife.bind on its root view, and unbind
 * runs from onDestroyView.
 */
package com.app.fragment;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

public class TabOrderFragment$$ViewBinder<T extends com.app.fragment.TabOrderFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: a missing id or a view of the wrong type makes binding fail, with
     * the field named in the error. refreshLayout is cast to the custom RefreshLayout type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.yyNavigationBarTitle = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'"), R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'");
        target.yyNavigationBarLeftButton = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'"), R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'");
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
        target.tvUserLogin = finder.castView(finder.findRequiredView(source, R.id.tv_user_login, "field 'tvUserLogin'"), R.id.tv_user_login, "field 'tvUserLogin'");
        target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    }

    /**
     * Clears the same seven fields, which then read null until the fragment rebinds in
     * onCreateView.
     */
    @Override public void unbind(T target) {
        target.yyNavigationBarTitle = null;
        target.yyNavigationBarLeftButton = null;
        target.listview = null;
        target.refreshLayout = null;
        target.llEmpty = null;
        target.tvUserLogin = null;
        target.empty = null;
    }
}
