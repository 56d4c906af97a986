package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into pendingValue and onto the progress bar, and starts the scan
 * animation once the value reaches 10000.
 */
final class CleanActivityCompletionListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanActivity activity;

    CleanActivityCompletionListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.activity.pendingValue = (Integer) animation.getAnimatedValue();
        this.activity.progressBar.setProgress(this.activity.pendingValue);
        // This is true for every frame whose value is at least 10000, not just the first such
        // frame.
        if (this.activity.pendingValue >= 10000) {
            CleanActivity.startScanAnimation(this.activity);
        }
    }
}
