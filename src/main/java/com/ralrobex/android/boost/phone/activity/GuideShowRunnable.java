/*
 * Runnable that shows the activity's guide popup when run; GuideHideRunnable is the counterpart
 * that hides it.
 */
package com.ralrobex.android.boost.phone.activity;

final class GuideShowRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideShowRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.guidePopup.show();
    }
}
