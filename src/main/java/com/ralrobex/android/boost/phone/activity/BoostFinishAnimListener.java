/*
 * Animator listener that forwards the start and end of an animation to the finish page's
 * onAnimStarted and onAnimEnded hooks; cancel and repeat keep the adapter's empty defaults.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BoostFinishAnimListener extends AnimatorListenerAdapter {
    final BoostFinishActivity activity;

    BoostFinishAnimListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.onAnimStarted();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.onAnimEnded();
    }
}
