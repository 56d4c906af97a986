/*
 * Lets a tap anywhere on a status-list row toggle that row's package in selectedPackages, like the
 * checkbox listener, then refreshes selection state and the checkbox.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class AppRowClickListener implements android.view.View.OnClickListener {

    final String packageName;
    final AppStatusViewHolder holder;
    final AppsStatusAdapter adapter;

    AppRowClickListener(AppsStatusAdapter appsstatusadapter, String packageName, AppStatusViewHolder appstatusviewholder) {
        adapter = appsstatusadapter;
        this.packageName = packageName;
        holder = appstatusviewholder;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.activity.selectedPackages.contains(packageName)) {
            adapter.activity.selectedPackages.remove(packageName);
        } else {
            adapter.activity.selectedPackages.add(packageName);
        }
        adapter.activity.updateSelectionState();
        // Setting the checkbox from the set keeps it and selectedPackages in agreement after the
        // toggle.
        holder.checkbox.setChecked(adapter.activity.selectedPackages.contains(packageName));
    }
}
