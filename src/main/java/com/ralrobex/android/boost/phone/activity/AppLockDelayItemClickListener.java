/*
 * Forwards a click on an app lock delay row to AppLockSettingsActivity's static
 * showDelayRelockDialog, together with the activity and TextView bound at construction.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.TextView;

final class AppLockDelayItemClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the listener keeps the activity reachable.
     */
    final AppLockSettingsActivity activity;
    final TextView textView;

    AppLockDelayItemClickListener(AppLockSettingsActivity activity, TextView view) {
        this.activity = activity;
        this.textView = view;
    }

    @Override
    public final void onClick(View view) {
        // Passes the bound TextView rather than the clicked view, so the setting is identified
        // whatever was tapped.
        AppLockSettingsActivity.showDelayRelockDialog(this.activity, this.textView);
    }
}
