/*
 * Animation update listener that does the same as CleanActivityProgressListener: it stores each
 * animated integer in pendingValue and sets it on the progress bar.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

final class CleanActivitySecondProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanActivity activity;

    CleanActivitySecondProgressListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.activity.pendingValue = (Integer) animation.getAnimatedValue();
        this.activity.progressBar.setProgress(this.activity.pendingValue);
    }
}
