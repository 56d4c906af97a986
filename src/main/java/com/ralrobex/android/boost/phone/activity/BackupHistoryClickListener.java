/*
 * Decides on each click from the activity's backingUp flag, so the same button acts differently
 * during a batch backup and after it.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

/**
 * The sheet's button: while a backup runs it asks to stop it, otherwise it closes the sheet and
 * opens the backup history.
 */
final class BackupHistoryClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    BackupHistoryClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.backingUp) {
            activity.showCancelBackupDialog();
        } else {
            // The sheet is closed before the history screen opens, so the screen is not left
            // behind with the sheet still up.
            activity.bottomSheet.dismissSheet(null);
            activity.startActivity(new Intent(activity, AppsBackupHistoryActivity.class));
        }
    }
}
