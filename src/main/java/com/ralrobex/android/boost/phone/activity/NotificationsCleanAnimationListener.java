/*
 * Once the clean animation ends, shows the hook view and gives it a DrawHookCallback, so the
 * finish animation starts only after the hook has been drawn.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class NotificationsCleanAnimationListener implements Animator.AnimatorListener {
    final NotificationsCleanActivity activity;

    NotificationsCleanAnimationListener(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.hookView.setVisibility(View.VISIBLE);
        activity.hookView.setDrawHookListener(new DrawHookCallback(this));
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
