/*
 * Listens to the wrong-pattern error text animation. It makes the text visible when the slide-in
 * starts, and when the animation ends it posts HideErrorTextRunnable to hide the text one second
 * later.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

final class ErrorTextAnimationListener extends AnimatorListenerAdapter {
    final PatternVerifyTask owner;

    ErrorTextAnimationListener(PatternVerifyTask patternverifytask) {
        owner = patternverifytask;
    }

    public final void onAnimationStart(Animator animator) {
        owner.activity.errorText.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animator animator) {
        (new Handler()).postDelayed(new HideErrorTextRunnable(this), 1000L);
    }
}
