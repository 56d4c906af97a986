/*
 * First step of the guide demo: when the intro animation ends, the first icon scales in, the real
 * title replaces the default one, the third card is hidden and the junk count becomes 1. The later
 * steps reach 2 and 3 and hide the second card and then the first.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class GuideIntroAnimationListener implements Animator.AnimatorListener {
    final NotificationCleanerGuideActivity activity;

    GuideIntroAnimationListener(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animateScaleIn(activity.msgIcon1);
        activity.titleText.setVisibility(View.VISIBLE);
        activity.msgTitleDefault.setVisibility(View.GONE);
        activity.exampleNotif3.setVisibility(View.INVISIBLE);
        activity.updateJunkCount(1);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
