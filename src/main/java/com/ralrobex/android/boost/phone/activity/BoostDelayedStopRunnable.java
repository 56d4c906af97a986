/*
 * Posted task that likewise moves the boost page to its result view when it runs.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostDelayedStopRunnable implements Runnable {
    final BoostActivity activity;

    BoostDelayedStopRunnable(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void run() {
        this.activity.showBoostResult();
    }
}
