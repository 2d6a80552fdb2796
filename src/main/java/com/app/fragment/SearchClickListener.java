package com.app.fragment;

import android.view.View;

import com.app.activity.SearchStoreActivity;

/**
 * Opens the store search screen on every click of the view it is set on.
 */
class SearchClickListener implements android.view.View.OnClickListener {
    final TabMainFragment fragment;

    SearchClickListener(TabMainFragment tabmainfragment) {
        fragment = tabmainfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(SearchStoreActivity.class);
    }
}
