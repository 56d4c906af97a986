/*
 * Restarts the guide demo: it sets all three example cards GONE, then plays the intro animation
 * and the demo again.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class GuideResetRunnable implements Runnable {
    final NotificationCleanerGuideActivity activity;

    GuideResetRunnable(NotificationCleanerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exampleNotif1.setVisibility(View.GONE);
        activity.exampleNotif2.setVisibility(View.GONE);
        activity.exampleNotif3.setVisibility(View.GONE);
        // The cards are cleared first, so the replay does not start from the INVISIBLE cards left
        // by the previous run.
        activity.showIntroAnimation();
        activity.playDemo();
    }
}
