/*
 * Calls the activity's static fadeOutCompleteAnimLayout when run; the delay before that is set by
 * the code that posts it.
 */
package com.ralrobex.android.boost.phone.activity;

/**
 * Fades the completion animation out once the freed size has been shown.
 */
final class BoostFinishDelayedRunnable implements Runnable {
    final BoostFinishActivity activity;

    BoostFinishDelayedRunnable(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void run() {
        BoostFinishActivity.fadeOutCompleteAnimLayout(this.activity);
    }
}
