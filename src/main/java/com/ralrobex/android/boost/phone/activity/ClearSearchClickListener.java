/*
 * Empties the apps manager search field when its clear icon is tapped. Unlike the blacklist
 * screen, it calls no filter method itself.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    ClearSearchClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The text watcher searches again with "".
        activity.searchEdit.setText("");
    }
}
