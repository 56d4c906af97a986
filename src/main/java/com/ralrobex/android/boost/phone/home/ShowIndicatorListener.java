/*
 * Brackets an indicator animation. At the start it shows progressView at full alpha if the view is
 * not visible. At the end it schedules the shared fadeOutRunnable after 500 ms and a new
 * ScoreStatusRunnable after 1000 ms on host.handler.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.view.View;

final class ShowIndicatorListener implements Animator.AnimatorListener {
    final int index;
    final HomeFragment host;

    ShowIndicatorListener(HomeFragment fragment, int index) {
        super();
        host = fragment;
        this.index = index;
    }

    public final void onAnimationStart(Animator animator) {
        if(host.progressView.getVisibility() != View.VISIBLE) {
            host.progressView.setVisibility(View.VISIBLE);
            host.progressView.setAlpha(1.0f);
        }
    }

    public final void onAnimationEnd(Animator animator) {
        if(host.handler != null) {
            // Removing first keeps at most one fade-out waiting on the handler.
            host.handler.removeCallbacks(host.fadeOutRunnable);
            host.handler.postDelayed(host.fadeOutRunnable, 500);
        }
        host.handler.postDelayed(new ScoreStatusRunnable(this), 1000);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
