/*
 * Wires the views of TabMainFragment's layout into the fragment's package-visible fields, and
 * clears them again later. bind looks up each of fourteen views by resource id in the given source
 * and casts it to the field's declared type. unbind sets the same fields back to null. ButterKnife
 * runs bind when the fragment calls ButterKnife.bind on its root view, and runs unbind from the
 * fragment's onDestroyView, so both methods must list the same fields.
 */
package com.app.fragment;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

public class TabMainFragment$$ViewBinder<T extends com.app.fragment.TabMainFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails if an id is missing from the source, and
     * castView fails if the view has another type, with the quoted field name used in the error
     * text. The lookups run in order, so a failure leaves the earlier fields set and the later
     * ones untouched.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.yyNavigationBarTitle = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'"), R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'");
        target.yyNavigationBarLeftButton = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'"), R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'");
        target.yyNavigationBarRightButton = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar_right_button, "field 'yyNavigationBarRightButton'"), R.id.yy_navigation_bar_right_button, "field 'yyNavigationBarRightButton'");
        target.yyNavigationBar = finder.castView(finder.findRequiredView(source, R.id.yy_navigation_bar, "field 'yyNavigationBar'"), R.id.yy_navigation_bar, "field 'yyNavigationBar'");
        target.viewpagerBanner = finder.castView(finder.findRequiredView(source, R.id.viewpager_banner, "field 'viewpagerBanner'"), R.id.viewpager_banner, "field 'viewpagerBanner'");
        target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sroll_view, "field 'scrollView'"), R.id.sroll_view, "field 'scrollView'");
        target.cellTypeAll = finder.castView(finder.findRequiredView(source, R.id.cell_type_all, "field 'cellTypeAll'"), R.id.cell_type_all, "field 'cellTypeAll'");
        target.cellTypeQuick = finder.castView(finder.findRequiredView(source, R.id.cell_type_quick, "field 'cellTypeQuick'"), R.id.cell_type_quick, "field 'cellTypeQuick'");
        target.cellTypeDinner = finder.castView(finder.findRequiredView(source, R.id.cell_type_dinner, "field 'cellTypeDinner'"), R.id.cell_type_dinner, "field 'cellTypeDinner'");
        target.cellTypeCanzui = finder.castView(finder.findRequiredView(source, R.id.cell_type_canzui, "field 'cellTypeCanzui'"), R.id.cell_type_canzui, "field 'cellTypeCanzui'");
        target.cellTypeXiaochi = finder.castView(finder.findRequiredView(source, R.id.cell_type_xiaochi, "field 'cellTypeXiaochi'"), R.id.cell_type_xiaochi, "field 'cellTypeXiaochi'");
        target.cellTypeFlower = finder.castView(finder.findRequiredView(source, R.id.cell_type_flower, "field 'cellTypeFlower'"), R.id.cell_type_flower, "field 'cellTypeFlower'");
    }

    /**
     * After this, each field reads null until bind runs again. TabMainFragment.onCreateView
     * rebinds the same root view, and loadStores checks scrollView for null before using it.
     */
    @Override public void unbind(T target) {
        target.yyNavigationBarTitle = null;
        target.yyNavigationBarLeftButton = null;
        target.yyNavigationBarRightButton = null;
        target.yyNavigationBar = null;
        target.viewpagerBanner = null;
        target.indicator = null;
        target.listView = null;
        target.scrollView = null;
        target.cellTypeAll = null;
        target.cellTypeQuick = null;
        target.cellTypeDinner = null;
        target.cellTypeCanzui = null;
        target.cellTypeXiaochi = null;
        target.cellTypeFlower = null;
    }
}
