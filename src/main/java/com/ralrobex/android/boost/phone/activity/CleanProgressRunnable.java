/*
 * Cuts a scan short: it sends message 2 so the handler pushes the bar toward 7000, then releases
 * the tasks still waiting on the service by counting scanLatch down once for each item not yet
 * scanned.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.service.CleanerService;

final class CleanProgressRunnable implements Runnable {
    final CleanActivity activity;

    CleanProgressRunnable(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void run() {
        this.activity.handler.sendEmptyMessage(2);
        CleanerService service = this.activity.cleanerService;
        // With listSize 20 and scanIndex 12 the latch is counted down 8 times; a zero or negative
        // difference counts it down no times.
        int remaining = this.activity.listSize - this.activity.scanIndex;
        // Release every task that is still waiting on the service
        synchronized (service.scanLatch) {
            for (int i = 0; i < remaining; i++) {
                service.scanLatch.countDown();
            }
        }
    }
}
