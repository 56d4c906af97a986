/*
 * Animator listener for the finish page that reacts only to the end of the animation and hands off
 * to BoostFinishActivity.onFinishPageAnimEnded; start, cancel and repeat do nothing.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

final class FinishAnimEndListener implements Animator.AnimatorListener {
    final BoostFinishActivity activity;

    FinishAnimEndListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BoostFinishActivity.onFinishPageAnimEnded(this.activity);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
