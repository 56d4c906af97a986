/*
 * Handles a tap on a whole row of the apps manager list. The row's values are copied from the
 * cursor when the row is bound and forwarded to the activity's onAppSelected.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class AppItemClickListener implements android.view.View.OnClickListener {

    final int position;
    final long size;
    final String appName, appVersion, fileName, apkPath, packageName;
    final int type;
    final AppsManagerAdapter adapter;

    AppItemClickListener(AppsManagerAdapter appsmanageradapter, int position, String appName_, String appVersion_, String fileName_, long size, String apkPath_, String packageName_, int type) {
        adapter = appsmanageradapter;
        this.position = position;
        appName = appName_;
        appVersion = appVersion_;
        fileName = fileName_;
        this.size = size;
        apkPath = apkPath_;
        packageName = packageName_;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Only the name, version, size, APK path, package and type reach the activity.
        adapter.activity.onAppSelected(appName, appVersion, size, apkPath, packageName, type);
    }
}
