/*
 * Runnable that makes AppListManager rebuild its app table even when rows already exist, carrying
 * each package's stored flags into the new rows.
 */
package com.ralrobex.android.boost.phone.model;

/**
 * Force refresh apps list
 */
public final class AppListForceRefreshTask implements Runnable {
    final AppListManager manager;

    public AppListForceRefreshTask(
            AppListManager appListManager) {
        this.manager = appListManager;
    }

    @Override
    public final void run() {
        manager.reloadApps(true);
    }
}
