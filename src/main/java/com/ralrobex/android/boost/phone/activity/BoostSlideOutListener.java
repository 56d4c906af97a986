package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;

final class BoostSlideOutListener implements com.animator.core.AnimationEndListener {
    final BoostActivity activity;

    BoostSlideOutListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        if (this.activity.fromNotification) {
            // When opened from a notification, the next app appears after nextAppDelay ms instead
            // of immediately.
            new Handler().postDelayed(new DelayedBoostStartRunnable(this), this.activity.nextAppDelayMs);
            return;
        }
        this.activity.showNextBoostedApp();
    }
}
