/*
 * Toggles one package in the status activity's selectedPackages set when its checkbox is clicked,
 * then refreshes the activity's selection state and re-syncs the checkbox from the set.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class AppCheckClickListener implements android.view.View.OnClickListener {

    final String packageName;
    final AppStatusViewHolder holder;
    final AppsStatusAdapter adapter;

    AppCheckClickListener(AppsStatusAdapter appsstatusadapter, String packageName, AppStatusViewHolder appstatusviewholder) {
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
        // The checkbox is set from the set's current membership rather than flipped, so it matches
        // selectedPackages after updateSelectionState has run.
        holder.checkbox.setChecked(adapter.activity.selectedPackages.contains(packageName));
    }
}
