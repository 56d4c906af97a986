/*
 * Runnable that hides the activity's guide popup when run; GuideShowRunnable is the counterpart
 * that shows it.
 */
package com.ralrobex.android.boost.phone.activity;

final class GuideHideRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideHideRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.guidePopup.hide();
    }
}
