package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;
import android.view.View;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

/**
 * Shows the error text while it animates in, then hides it after a delay.
 */
final class ErrorTextAnimationListener implements AnimationEndListener {
    final PatternVerifyTask owner;

    ErrorTextAnimationListener(PatternVerifyTask patternverifytask) {
        owner = patternverifytask;
    }

    public final void a() {
    }

    /**
     * The text is made visible at the start, so the slide-in can be seen.
     */
    public final void a(AnimatorCompat animator) {
        owner.activity.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * The hide is delayed by one second through a Handler on the calling thread's looper.
     */
    public final void b(AnimatorCompat animator) {
        (new Handler()).postDelayed(new HideErrorTextRunnable(this), 1000L);
    }
}
