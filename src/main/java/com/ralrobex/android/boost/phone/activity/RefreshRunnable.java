package com.ralrobex.android.boost.phone.activity;

/**
 * After a package was removed, reads the list again without it.
 */
final class RefreshRunnable implements Runnable {
    final AppsManagerActivity activity;

    RefreshRunnable(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshList();
    }
}
