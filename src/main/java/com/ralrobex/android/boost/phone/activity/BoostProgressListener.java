/*
 * Turns each animation frame into a scan progress update by treating the animated integer as a
 * share of maxProgress.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

final class BoostProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final long totalMemory;
    final int maxProgress = 100;
    final BoostActivity activity;

    BoostProgressListener(BoostActivity boostActivity, long totalMemory) {
        this.activity = boostActivity;
        this.totalMemory = totalMemory;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int animatedValue = ((Integer) animator.getAnimatedValue()).intValue();
        // Multiplying before dividing keeps precision in long arithmetic: a value of 25 with
        // totalMemory 2,000,000 gives 50,000,000 / 100 = 500,000.
        this.activity.updateScanProgress(animatedValue * this.totalMemory / this.maxProgress, this.totalMemory);
    }
}
