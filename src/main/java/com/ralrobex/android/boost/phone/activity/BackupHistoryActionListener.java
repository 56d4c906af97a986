/*
 * Confirm button handler whose fixed action code picks the work: 1 clears all backups, 2 deletes
 * one entry by package and path, and any other value does nothing.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class BackupHistoryActionListener implements View.OnClickListener {
    final AppsBackupHistoryActivity activity;
    final int action;
    final String path;
    final String packageName;

    BackupHistoryActionListener(AppsBackupHistoryActivity activity, int action, String path, String packageName) {
        this.activity = activity;
        this.action = action;
        this.path = path;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 1: // clear all backups
                AppsBackupHistoryActivity.clearAllBackups(activity);
                break;
            case 2: // delete a single entry
                AppsBackupHistoryActivity.deleteBackup(activity, packageName, path);
                break;
            default:
                break;
        }
        // The confirm dialog is dismissed after the action runs, including for unknown codes.
        activity.confirmDialog.dismiss();
    }
}
