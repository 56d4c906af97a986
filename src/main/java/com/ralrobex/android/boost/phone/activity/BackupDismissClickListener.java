/*
 * Stops the running batch backup once the user confirms in the stop-backup dialog.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * "OK" in the stop-backup dialog: the running copy gets no result, so no further app is started;
 * the sheet closes and the list is read again.
 */
final class BackupDismissClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    BackupDismissClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelDialog.dismiss();
        activity.backupTask.cancel();
        // Cleared before the sheet closes, so the sheet's buttons no longer offer to stop a
        // backup.
        activity.backingUp = false;
        activity.bottomSheet.dismissSheet(null);
        // Passes false, as the sheet's close button does.
        activity.loadApps(false);
    }
}
