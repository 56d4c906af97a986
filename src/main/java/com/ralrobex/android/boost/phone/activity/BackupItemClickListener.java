/*
 * Row click handler that holds one row's apk path, display name and package, and opens that row's
 * install or delete menu through the adapter.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class BackupItemClickListener implements View.OnClickListener {
    final BackupAppsAdapter adapter;
    final String path;
    final String name;
    final String packageName;

    BackupItemClickListener(BackupAppsAdapter adapter, String path, String name, String packageName) {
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
