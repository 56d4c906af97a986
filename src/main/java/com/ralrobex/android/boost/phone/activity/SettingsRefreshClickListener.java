/*
 * On click, asks AppUtils to create the clean shortcut, passing the application context rather
 * than the activity.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class SettingsRefreshClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsRefreshClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.createCleanShortcut(activity.getApplicationContext());
    }
}
