/*
 * On each animation frame, copies the animator's integer value into the host's progressView
 * through setValue, so a ValueAnimator drives the progress display.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.ValueAnimator;

final class ProgressValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    final HomeFragment host;

    ProgressValueUpdater(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        int animValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        host.progressView.setValue(animValue);
    }
}
