/*
 * Toggles an app's lock through the status activity when its lock area is tapped, then redraws
 * that row's lock icon.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class AppLockClickListener implements android.view.View.OnClickListener {

    final String appName, packageName;
    final AppStatusViewHolder holder;
    final AppsStatusAdapter adapter;

    AppLockClickListener(AppsStatusAdapter appsstatusadapter, String packageName, String appName, AppStatusViewHolder appstatusviewholder) {
        adapter = appsstatusadapter;
        this.packageName = packageName;
        this.appName = appName;
        holder = appstatusviewholder;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.toggleLock(packageName, appName);
        // The icon is read back through updateLockIcon after toggleLock, so it shows the
        // activity's checkedStates entry.
        adapter.updateLockIcon(holder.lockButton, packageName);
    }
}
