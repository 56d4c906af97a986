/*
 * Second step of the guide demo: when its animation ends, the second message icon scales in, the
 * junk count rises to 2 and the second example card is hidden.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class GuideFirstAnimationListener implements Animator.AnimatorListener {
    final NotificationCleanerGuideActivity activity;

    GuideFirstAnimationListener(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animateScaleIn(activity.msgIcon2);
        activity.updateJunkCount(2);
        // INVISIBLE rather than GONE keeps the card's layout space; GuideResetRunnable sets all
        // three cards GONE before a replay.
        activity.exampleNotif2.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
