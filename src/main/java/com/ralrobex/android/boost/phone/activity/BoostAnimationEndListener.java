package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;

final class BoostAnimationEndListener implements com.e.a.b_2 {
    final BoostActivity activity;

    BoostAnimationEndListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.e.a.a_2 animator) {
    }

    @Override
    public final void b(com.e.a.a_2 animator) {
        if (this.activity.fromNotification) {
            // When opened from a notification, the next app appears after nextAppDelay ms instead
            // of immediately.
            new Handler().postDelayed(new DelayedBoostStartRunnable(this), this.activity.nextAppDelay);
            return;
        }
        this.activity.showNextBoostedApp();
    }
}
