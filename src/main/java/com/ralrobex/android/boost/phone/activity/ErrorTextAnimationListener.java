package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;

import com.e.a.a_2;
import com.e.a.b_2;

/**
 * Shows the error text while it animates in, then hides it after a delay.
 */
final class ErrorTextAnimationListener implements b_2 {
    final PatternVerifyTask owner;

    ErrorTextAnimationListener(PatternVerifyTask patternverifytask) {
        owner = patternverifytask;
    }

    public final void a() {
    }

    /**
     * The text is made visible at the start, so the slide-in can be seen.
     */
    public final void a(a_2 animator) {
        owner.activity.errorText.setVisibility(0);
    }

    /**
     * The hide is delayed by one second through a Handler on the calling thread's looper.
     */
    public final void b(a_2 animator) {
        (new Handler()).postDelayed(new HideErrorTextRunnable(this), 1000L);
    }
}
