/*
 * Works with HideErrorTask to flash the overlay's errorText after a failed pattern.
 * PatternCheckTask attaches it to a 500 ms slide-in, so the text stays up about 1.5 s in total.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

/**
 * onAnimationStart makes the error text visible, and onAnimationEnd schedules hiding it 1000 ms later.
 */
final class ErrorAnimListener extends AnimatorListenerAdapter {
    final LockPatternOverlay overlay;

    ErrorAnimListener(LockPatternOverlay owner) {
        overlay = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        overlay.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        new Handler().postDelayed(new HideErrorTask(this), 1000L);
    }
}
