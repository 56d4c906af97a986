/*
 * Moves the boost screen on to its next app once a slide-out animation ends.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

final class BoostSlideOutListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    BoostSlideOutListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.activity.fromNotification) {
            // When opened from a notification, the next app appears after nextAppDelay ms instead
            // of immediately.
            new Handler().postDelayed(new DelayedBoostStartRunnable(this), this.activity.nextAppDelayMs);
            return;
        }
        this.activity.showNextBoostedApp();
    }
}
