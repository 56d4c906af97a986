/*
 * Reacts to an app list change by creating a fresh BackupListLoader, storing it on the activity in
 * place of any earlier one, and starting it with no arguments.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.model.AppListListener;

final class AppsScanStartListener implements AppListListener {
    final AppsManagerActivity activity;

    AppsScanStartListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppListChanged() {
        this.activity.listLoader = new BackupListLoader(this.activity);
        this.activity.listLoader.execute(new Void[0]);
    }
}
