package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.bean.AppBean;

/**
 * Long press starts multi-selection or adds to it, and keeps the activity's running selected size
 * in step.
 */
final class AppItemLongClickListener implements android.view.View.OnLongClickListener {

    final String appName, appVersion, fileName, apkPath, packageName;
    final int type;
    final long size;
    final AppsManagerAdapter adapter;

    AppItemLongClickListener(AppsManagerAdapter appsmanageradapter, String appName_, String appVersion_, String fileName_, long l, String apkPath_, String packageName_, int i) {
        adapter = appsmanageradapter;
        appName = appName_;
        appVersion = appVersion_;
        fileName = fileName_;
        size = l;
        apkPath = apkPath_;
        packageName = packageName_;
        type = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppsManagerActivity appsmanageractivity = adapter.activity;
        String appName_ = appName;
        String appVersion_ = appVersion;
        long l = size;
        String apkPath_ = apkPath;
        String packageName_ = packageName;
        int i = type;
        AppBean appBean = AppsManagerActivity.createBean(appName_, appVersion_, l, apkPath_, packageName_, i);
        // Acts only on an app that is not yet selected. A long press on a selected row changes
        // nothing, but it still consumes the event.
        if (appsmanageractivity.selection != null && !appsmanageractivity.selection.isSelected(appBean.packageName)) {
            // Entering select mode zeroes the running size, so it counts only the apps picked from
            // now on.
            if (!appsmanageractivity.selectionMode) {
                appsmanageractivity.selectedSize = 0L;
                appsmanageractivity.adapter.notifyDataSetChanged();
                appsmanageractivity.selectionMode = true;
            }
            // toggle reports whether the app was added, and the size follows it. Example: picks of
            // 10,000,000 and 5,000,000 give 15,000,000.
            if (appsmanageractivity.selection.toggle(appBean)) {
                appsmanageractivity.selectedSize += l;
            } else {
                appsmanageractivity.selectedSize -= l;
            }
            appsmanageractivity.updateCheckbox(view, packageName);
        }
        // Returning true consumes the long press, so the row's click listener does not fire after
        // it.
        return true;
    }
}
