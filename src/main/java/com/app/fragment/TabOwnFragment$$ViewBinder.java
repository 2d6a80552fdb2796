/*
 * Wires TabOwnFragment's view fields to the views of an inflated layout and clears them again.
 * bind looks up the id of each of the twelve fields in source through the Finder, which fails with
 * the given field description when a view is missing, and casts the view to the field's type.
 * unbind sets the same twelve fields back to null. ButterKnife.bind and ButterKnife.unbind in
 * TabOwnFragment reach these methods, so the fields are usable only between those two calls.
 */
package com.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.common.widget.CellView;
import com.chijiusong.o2otakeout.R;

public class TabOwnFragment$$ViewBinder implements ButterKnife.ViewBinder<TabOwnFragment> {
    /**
     * source is the object the Finder searches; for TabOwnFragment it is the root view passed to
     * ButterKnife.bind.
     */
    @Override public void bind(ButterKnife.Finder finder, TabOwnFragment target,
                               Object source) {
        // Each lookup passes the id twice along with a description string, which the Finder puts
        // in its error message when the view is absent or of the wrong type.
        target.yyNavigationBarTitle = finder
                .<TextView>castView((View) finder.findRequiredView(source,
                        R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'"),
                        R.id.yy_navigation_bar_title, "field 'yyNavigationBarTitle'");
        target.tvLoginBtn = finder.<TextView>castView((View) finder.findRequiredView(source,
                R.id.tv_login_btn, "field 'tvLoginBtn'"), R.id.tv_login_btn,
                "field 'tvLoginBtn'");
        target.yyNavigationBarLeftButton = finder
                .<Button>castView((View) finder.findRequiredView(source,
                        R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'"),
                        R.id.yy_navigation_bar_left_button, "field 'yyNavigationBarLeftButton'");
        target.yyNavigationBarRightButton = finder
                .<Button>castView((View) finder.findRequiredView(source,
                        R.id.yy_navigation_bar_right_button, "field 'yyNavigationBarRightButton'"),
                        R.id.yy_navigation_bar_right_button, "field 'yyNavigationBarRightButton'");
        target.yyNavigationBar = finder.<FrameLayout>castView((View) finder.findRequiredView(source,
                R.id.yy_navigation_bar, "field 'yyNavigationBar'"), R.id.yy_navigation_bar,
                "field 'yyNavigationBar'");
        target.tvUserLogin = finder
                .<TextView>castView((View) finder.findRequiredView(source, R.id.tv_user_login,
                        "field 'tvUserLogin'"), R.id.tv_user_login, "field 'tvUserLogin'");
        // The five CellView rows are bound the same way, so the layout must contain each of these
        // ids as a CellView.
        target.cellHomeAddress = finder.<CellView>castView((View) finder.findRequiredView(source,
                R.id.cell_home_address, "field 'cellHomeAddress'"), R.id.cell_home_address,
                "field 'cellHomeAddress'");
        target.cellHomeUpdate = finder.<CellView>castView((View) finder.findRequiredView(source,
                R.id.cell_home_update, "field 'cellHomeUpdate'"), R.id.cell_home_update,
                "field 'cellHomeUpdate'");
        target.cellHomeCallback = finder.<CellView>castView((View) finder.findRequiredView(source,
                R.id.cell_home_callback, "field 'cellHomeCallback'"), R.id.cell_home_callback,
                "field 'cellHomeCallback'");
        target.cellHomeChangepwd = finder.<CellView>castView((View) finder.findRequiredView(source,
                R.id.cell_home_changepwd, "field 'cellHomeChangepwd'"), R.id.cell_home_changepwd,
                "field 'cellHomeChangepwd'");
        target.cellHomeIphone = finder.<CellView>castView((View) finder.findRequiredView(source,
                R.id.cell_home_iphone, "field 'cellHomeIphone'"), R.id.cell_home_iphone,
                "field 'cellHomeIphone'");
        target.buttonLogout = finder.<Button>castView((View) finder.findRequiredView(source,
                R.id.button_logout, "field 'buttonLogout'"), R.id.button_logout,
                "field 'buttonLogout'");
    }

    /**
     * Nulls every field bound above so the fragment holds no views once its view is destroyed;
     * bind must run again before they are used.
     */
    @Override public void unbind(TabOwnFragment target) {
        target.yyNavigationBarTitle = null;
        target.tvLoginBtn = null;
        target.yyNavigationBarLeftButton = null;
        target.yyNavigationBarRightButton = null;
        target.yyNavigationBar = null;
        target.tvUserLogin = null;
        target.cellHomeAddress = null;
        target.cellHomeUpdate = null;
        target.cellHomeCallback = null;
        target.cellHomeChangepwd = null;
        target.cellHomeIphone = null;
        target.buttonLogout = null;
    }
}
