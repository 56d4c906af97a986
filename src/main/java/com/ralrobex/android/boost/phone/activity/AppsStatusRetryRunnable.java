/*
 * Delayed retry step that starts a fresh LoadAppsTask for the same activity rather than re-running
 * the task that found no apps.
 */
package com.ralrobex.android.boost.phone.activity;

final class AppsStatusRetryRunnable implements Runnable {
    final LoadAppsTask task;

    AppsStatusRetryRunnable(LoadAppsTask loadAppsTask) {
        this.task = loadAppsTask;
    }

    @Override
    public final void run() {
        new LoadAppsTask(this.task.activity).execute(new Void[0]);
    }
}
