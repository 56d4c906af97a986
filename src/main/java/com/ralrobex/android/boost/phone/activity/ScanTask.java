/*
 * Finds the running apps in the background and sums their memory. Back on the main thread, it
 * either starts the clean animation and shows the apps one at a time, or skips straight to the
 * finish page when no memory was found.
 */
package com.ralrobex.android.boost.phone.activity;

import java.util.HashSet;
import java.util.Iterator;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.fw.basemodules.util.SimpleAsyncTask;

final class ScanTask extends SimpleAsyncTask {
    final BoostActivity activity;
    private int shownCount = 0;

    ScanTask(BoostActivity boostActivity) {
        super();
        this.activity = boostActivity;
    }

    @Override
    protected final Object doInBackground() {
        this.activity.pendingApps = JunkScanUtils.getRunningApps(this.activity);
        this.activity.appCount = this.activity.pendingApps.size();
        this.activity.prepareScanState();
        for (Long memory : this.activity.pendingApps.values()) {
            // This adds to totalMemory rather than assigning it, so the sum starts from whatever
            // value the activity already holds.
            this.activity.totalMemory += memory.longValue();
        }
        return null;
    }

    // Shows the apps one by one; the first few slowly, the rest quickly
    final void scanNextApp(Iterator<String> iterator) {
        // Stepping stops on a null or used-up iterator, or once cleanAnimating is cleared at animation
        // end.
        if (iterator != null && iterator.hasNext() && this.activity.cleanAnimating) {
            String packageName = (String) iterator.next();
            this.activity.showProcessApp(packageName);
            this.shownCount++;
            // When shownCount is 1 to 3 the next step waits 300 ms, and from 4 on it waits 50 ms;
            // each step posts a ProcessKillStepRunnable that calls back into this method.
            this.activity.handler.postDelayed(new ProcessKillStepRunnable(this, iterator), this.shownCount < 4 ? 300 : 50);
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        this.activity.appCount = this.activity.pendingApps.size();
        if (this.activity.totalMemory > 0) {
            this.activity.startCleanAnimation(this.activity.totalMemory, this.activity.animationEndListener);
            scanNextApp(new HashSet(this.activity.pendingApps.keySet()).iterator());
            return;
        }
        // With no memory found, the finish page opens with 0 and "PAGE_BOOST", and this page
        // closes.
        AppUtils.openBoostFinish(this.activity, 0, "PAGE_BOOST", true);
        this.activity.finish();
    }
}
