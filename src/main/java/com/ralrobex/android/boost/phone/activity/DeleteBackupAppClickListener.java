/*
 * Delete entry of the backup menu: it passes the row's path, package and name to the activity's
 * delete confirmation, then closes the menu.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.view.OperationDialog;

final class DeleteBackupAppClickListener implements View.OnClickListener {
    final BackupAppsAdapter adapter;
    final String packageName;
    final String filePath;
    final String name;
    final OperationDialog dialog;

    DeleteBackupAppClickListener(BackupAppsAdapter adapter, String packageName, String filePath, String name, OperationDialog dialog) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.filePath = filePath;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // The argument order here puts the path before the package, the reverse of this class's
        // constructor.
        AppsBackupHistoryActivity.confirmDeleteBackup(adapter.activity, filePath, packageName, name);
        dialog.dismiss();
    }
}
