/*
 * Last step of the guide demo: when its animation ends, the third icon scales in, the junk count
 * reaches 3, the demo is finished and the first example card is hidden.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class GuideSecondAnimationListener implements Animator.AnimatorListener {
    final NotificationCleanerGuideActivity activity;

    GuideSecondAnimationListener(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animateScaleIn(activity.msgIcon3);
        activity.updateJunkCount(3);
        activity.finishDemo();
        activity.exampleNotif1.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
