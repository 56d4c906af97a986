package com.ralrobex.android.boost.phone.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

/**
 * Enter in the search box searches and hides the keyboard.
 */
final class SearchKeyListener implements View.OnKeyListener {
    final AppsManagerActivity activity;

    SearchKeyListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.searchApps(activity.searchEdit.getText().toString());
            AppUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }
}
