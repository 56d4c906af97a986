/*
 * Replaces the activity's listLoader with a new BackupListLoader and starts it with no arguments,
 * so the field always refers to the latest load.
 */
package com.ralrobex.android.boost.phone.activity;

/**
 * After a backup, reads the stored backups again so the list marks the new one.
 */
final class BackupFinishRunnable implements Runnable {
    final AppsManagerActivity activity;

    BackupFinishRunnable(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listLoader = new BackupListLoader(activity);
        activity.listLoader.execute(new Void[0]);
    }
}
