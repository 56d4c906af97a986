/*
 * On each animation frame, writes the animator's current value as text into the host fragment's
 * scoreText, so the number on screen counts along with the animation.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.ValueAnimator;

final class CounterUpdater implements ValueAnimator.AnimatorUpdateListener {
    final HomeFragment host;

    CounterUpdater(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        int animValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        host.scoreText.setText(String.valueOf(animValue));
    }
}
