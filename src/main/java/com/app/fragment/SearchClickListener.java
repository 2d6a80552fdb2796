/*
 * Opens SearchStoreActivity through the TabMainFragment it was built with when the attached view
 * is clicked.
 */
package com.app.fragment;

import android.view.View;

import com.app.activity.SearchStoreActivity;

class SearchClickListener implements View.OnClickListener {
    final TabMainFragment fragment;

    SearchClickListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(SearchStoreActivity.class);
    }
}
