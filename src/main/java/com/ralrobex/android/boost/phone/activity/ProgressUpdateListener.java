/*
 * Copies each animated integer into the activity's pendingValue and then onto the progress bar, so
 * pendingValue holds the last value shown.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;

    ProgressUpdateListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // CleanHandler starts its final animation from pendingValue, so this value must track the
        // bar.
        this.activity.pendingValue = (Integer) valueAnimator.getAnimatedValue();
        this.activity.progressBar.setProgress(this.activity.pendingValue);
    }
}
