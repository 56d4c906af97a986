/*
 * Copies each animated value into the view's progress and redraws. The animator must produce
 * Integer values, as ValueAnimator.ofInt does, or the cast throws.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.ValueAnimator;

public final class ScanDeviceUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final ScanDeviceView view;

    public ScanDeviceUpdateListener(ScanDeviceView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.progress = (Integer)animator.getAnimatedValue();
        this.view.invalidate();
    }
}
