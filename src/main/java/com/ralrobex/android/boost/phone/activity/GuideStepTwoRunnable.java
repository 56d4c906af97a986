/*
 * Runnable that sets the guide's junk count to 2 and scales in the second icon: the same state
 * GuideFirstAnimationListener reaches, but without hiding a card.
 */
package com.ralrobex.android.boost.phone.activity;

final class GuideStepTwoRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideStepTwoRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateJunkCount(2);
        activity.animateScaleIn(activity.msgIcon2);
    }
}
