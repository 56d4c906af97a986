/*
 * When its animation ends, reschedules the host fragment's pulseRunnable to run one second later
 * on the fragment's handler.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;

final class RestartTimerListener implements Animator.AnimatorListener {
    final HomeFragment host;

    RestartTimerListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        // Removing first clears any copy of pulseRunnable that is still waiting, so this listener
        // never stacks two pending runs.
        host.handler.removeCallbacks(host.pulseRunnable);
        host.handler.postDelayed(host.pulseRunnable, 1000);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
