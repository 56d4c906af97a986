/*
 * Install entry of the backup menu: it wraps the stored apk path in a File, passes it to the
 * install helper with the history activity, and closes the menu.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.OperationDialog;

import java.io.File;

final class InstallAppClickListener implements View.OnClickListener {
    final BackupAppsAdapter adapter;
    final String filePath;
    final OperationDialog dialog;

    InstallAppClickListener(BackupAppsAdapter adapter, String filePath, OperationDialog dialog) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        File file = new File(filePath);
        AppUtils.installApk(adapter.activity, file);
        // The menu closes after the install call returns.
        dialog.dismiss();
    }
}
