/*
 * Handles taps on an app row's option area outside selection mode. It builds an AppBean from the
 * row's copied values, empties the activity's selection, then toggles this app in.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.bean.AppBean;

final class AppOptionToggleListener implements android.view.View.OnClickListener {

    final String appName, appVersion, fileName, apkPath, packageName;
    final int type;
    final long size;
    final AppsManagerAdapter adapter;

    AppOptionToggleListener(AppsManagerAdapter appsmanageradapter, String appName_, String appVersion_, String fileName_, long size, String apkPath_, String packageName_, int type) {
        adapter = appsmanageradapter;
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
        AppBean appBean = AppsManagerActivity.createBean(appName, appVersion, size, apkPath, packageName, type);
        // Clearing first leaves this app as the only selected entry, which is the first entry the
        // single-app operation dialog is built from.
        adapter.activity.clearSelection();
        adapter.activity.selection.toggle(appBean);
    }
}
