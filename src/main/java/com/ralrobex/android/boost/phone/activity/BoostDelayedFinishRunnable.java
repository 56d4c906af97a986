/*
 * Posted task that shows the boost result on the boost page when it runs.
 */
package com.ralrobex.android.boost.phone.activity;

final class BoostDelayedFinishRunnable implements Runnable {
    final BoostActivity activity;

    BoostDelayedFinishRunnable(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void run() {
        this.activity.showBoostResult();
    }
}
