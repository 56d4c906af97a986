/*
 * Ties the clean animation to the activity: particles start when the animation begins and the fade
 * animation starts when it ends, while cancel and repeat do nothing.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

final class CleanStartEndAnimationListener implements Animator.AnimatorListener {
    final NotificationsCleanActivity activity;
    CleanStartEndAnimationListener (NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.startParticles();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // On Android a cancelled Animator also reports onAnimationEnd, so the fade starts after a
        // cancel as well.
        activity.startFadeAnimation();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
