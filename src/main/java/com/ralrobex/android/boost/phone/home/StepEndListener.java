/*
 * At the end of its animation, queues OpenBoostFinishRunnable after a second if a result is being
 * shown, or otherwise starts a pending scan. In every case it then shows the score text and
 * schedules pulseRunnable one second later.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

final class StepEndListener extends AnimatorListenerAdapter {
    final HomeFragment host;

    StepEndListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        if (host.isAdded() && host.showingResult) {
            new Handler().postDelayed(new OpenBoostFinishRunnable(this), 1000);
        } else if (host.scanRequested) {
            // The request is cleared before startScan, so a single request starts only one scan.
            HomeFragment.clearScanRequested(host);
            host.startScan();
        }
        HomeFragment.showScoreText(host);
        host.handler.postDelayed(host.pulseRunnable, 1000);
    }
}
