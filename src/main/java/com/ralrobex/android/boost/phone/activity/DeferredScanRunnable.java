/*
 * Shows the exit rating prompt through UpdateRatingHelper, but only while the activity is not
 * already finishing.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;

final class DeferredScanRunnable implements Runnable {
    final MainActivity activity;

    DeferredScanRunnable(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void run() {
        if (!activity.isFinishing()) {
            UpdateRatingHelper.create(activity).showRatingOnExit();
        }
    }
}
