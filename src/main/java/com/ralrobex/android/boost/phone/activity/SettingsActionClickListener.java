/*
 * Forwards a click to the settings activity's static performAction, passing the activity it was
 * built with.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SettingsActionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsActionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity.performAction(activity);
    }
}
