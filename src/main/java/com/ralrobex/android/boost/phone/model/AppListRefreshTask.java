/*
 * Runnable that fills the app table only when it is empty or unreadable; otherwise it just checks
 * whether the notification white list is due for refetching.
 */
package com.ralrobex.android.boost.phone.model;

/**
 * Refresh apps list
 */
public final class AppListRefreshTask implements Runnable {

    final AppListManager manager;

    public AppListRefreshTask(AppListManager appListManager) {
        this.manager = appListManager;
    }

    @Override
    public final void run() {
        manager.reloadApps(false);
    }
}
