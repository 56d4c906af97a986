/*
 * Chains two steps of the boost finish animation. Only onAnimationEnd acts, calling
 * fadeInCleanedSizeInfo; the start, cancel and repeat callbacks are empty.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

/**
 * After the hook's grow-and-return, the freed size fades in under it.
 */
final class BoostFinishScaleListener implements Animator.AnimatorListener {
    final BoostFinishActivity activity;

    BoostFinishScaleListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * A cancelled Animator also reports its end, so the fade-in runs after a cancel as well.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        BoostFinishActivity.fadeInCleanedSizeInfo(this.activity);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
