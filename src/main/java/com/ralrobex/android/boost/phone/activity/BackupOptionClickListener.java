/*
 * Option area click handler holding one row's path, display name and package; it opens the same
 * menu as a click on the whole row.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class BackupOptionClickListener implements View.OnClickListener {
    final BackupAppsAdapter adapter;
    final String path;
    final String name;
    final String packageName;

    BackupOptionClickListener(BackupAppsAdapter adapter, String path, String name, String packageName) {
        this.adapter = adapter;
        this.path = path;
        this.name = name;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(final View v) {
        BackupAppsAdapter.showBackupOptions(adapter, path, name, packageName);
    }
}
