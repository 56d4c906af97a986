/*
 * Runnable whose only work, when run, is to ask the guide activity to open the cleaner.
 */
package com.ralrobex.android.boost.phone.activity;

final class GuideFinishRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideFinishRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openCleaner();
    }
}
