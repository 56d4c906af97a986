/*
 * Closes the activity's cancelDialog and changes nothing else, so backingUp and the running
 * backupTask stay as they are.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * "Cancel" in the stop-backup dialog: the backup goes on.
 */
final class BackupCancelClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    BackupCancelClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelDialog.dismiss();
    }
}
