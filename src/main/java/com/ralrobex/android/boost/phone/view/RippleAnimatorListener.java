/*
 * Decides what happens each time a ripple animation set ends; the other callbacks do nothing. With
 * no running check, or one that reports false, the next start is scheduled one second later. If
 * the check reports true, the set is ended and any pending restart is dropped.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.Animator;

final class RippleAnimatorListener implements Animator.AnimatorListener{
    final RippleBackground background;

    RippleAnimatorListener(RippleBackground background) {
        this.background = background;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.background.runningCheck == null || !this.background.runningCheck.isRunning()){
            // Removing the pending callback before posting keeps at most one delayed restart
            // queued.
            this.background.handler.removeCallbacks(this.background.delayedRunnable);
            this.background.handler.postDelayed(this.background.delayedRunnable, 1000L);
        }else {
            if (this.background.animatorSet != null){
                this.background.animatorSet.end();
                if (this.background.handler != null){
                    this.background.handler.removeCallbacks(this.background.delayedRunnable);
                }
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
