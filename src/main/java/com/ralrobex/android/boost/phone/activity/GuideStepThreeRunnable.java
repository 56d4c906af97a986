/*
 * Runnable that sets the guide's junk count to 3 and scales in the third icon: the end state
 * GuideSecondAnimationListener reaches, but without finishing the demo.
 */
package com.ralrobex.android.boost.phone.activity;

final class GuideStepThreeRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideStepThreeRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateJunkCount(3);
        activity.animateScaleIn(activity.msgIcon3);
    }
}
