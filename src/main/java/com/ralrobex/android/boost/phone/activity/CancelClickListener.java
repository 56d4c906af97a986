/*
 * Asks to stop a running backup instead of closing, so this button never closes the sheet in the
 * middle of a backup. Otherwise it closes the sheet and reloads the list with loadApps(false).
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * The sheet's close button; acts as the back key does while the sheet is shown.
 */
final class CancelClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    CancelClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.backingUp) {
            activity.showCancelBackupDialog();
        } else {
            activity.bottomSheet.dismissSheet(null);
            activity.loadApps(false);
        }
    }
}
