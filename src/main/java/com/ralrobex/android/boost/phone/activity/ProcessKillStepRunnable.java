package com.ralrobex.android.boost.phone.activity;

import java.util.Iterator;

final class ProcessKillStepRunnable implements Runnable {
    final ScanTask task;
    final Iterator iterator;

    ProcessKillStepRunnable(ScanTask task, Iterator it) {
        this.task = task;
        this.iterator = it;
    }

    @Override
    public void run() {
        // cleanAnimating is checked again here because the animation may have ended while this step
        // was queued.
        if (this.task.activity.cleanAnimating) {
            this.task.scanNextApp(this.iterator);
        }
    }
}
