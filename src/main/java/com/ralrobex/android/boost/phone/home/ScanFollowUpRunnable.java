/*
 * Follow-up to a finished ScanTask: calls HomeFragment.updateScore on the task's host with 0.
 */
package com.ralrobex.android.boost.phone.home;

final class ScanFollowUpRunnable implements Runnable {
    final ScanTask task;

    ScanFollowUpRunnable(ScanTask scanTask) {
        super();
        task = scanTask;
    }

    public final void run() {
        HomeFragment.updateScore(task.host, 0);
    }
}
