/*
 * On a long press of an app row, enters multi-selection mode if it is not already on, adds the app
 * to the activity's selection, and keeps the running selected-size total in step.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.bean.AppBean;

final class AppItemLongClickListener implements android.view.View.OnLongClickListener {

    final String appName, appVersion, fileName, apkPath, packageName;
    final int type;
    final long size;
    final AppsManagerAdapter adapter;

    AppItemLongClickListener(AppsManagerAdapter appsmanageradapter, String appName_, String appVersion_, String fileName_, long size, String apkPath_, String packageName_, int type) {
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
    public final boolean onLongClick(View view) {
        AppsManagerActivity activity = adapter.activity;
        AppBean appBean = AppsManagerActivity.createBean(appName, appVersion, size, apkPath, packageName, type);
        // Acts only when a selection object exists and this package is not yet selected, so a long
        // press never removes an app.
        if (activity.selection != null && !activity.selection.isSelected(appBean.packageName)) {
            // On first entry the size total restarts at zero and the list is told to redraw, so
            // rows rebind with the selection-mode option listener.
            if (!activity.selectionMode) {
                activity.selectedSize = 0L;
                activity.adapter.notifyDataSetChanged();
                activity.selectionMode = true;
            }
            // The toggle result sets the sign: true adds this app's size, false subtracts it, e.g.
            // a 5,000,000-byte app moves the total by 5,000,000 either way.
            if (activity.selection.toggle(appBean)) {
                activity.selectedSize += size;
            } else {
                activity.selectedSize -= size;
            }
            activity.updateCheckbox(view, packageName);
        }
        // Returning true consumes the long press so the row's click listener does not also fire.
        return true;
    }
}
