/*
 * Handles the clean-now tap on CleanActivity: while cleanRequested is false it starts cleaning,
 * stops and hides the scan views and progress bar, and records a tracking event.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;

final class CleanButtonListener implements View.OnClickListener {
    final CleanActivity activity;

    CleanButtonListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void onClick(View view) {
        // The whole body runs only while cleanRequested is false; once it is true, later taps do
        // nothing.
        if (!this.activity.cleanRequested) {
            this.activity.startCleaning();
            // The scan animation is cancelled and hidden only if it was ever
            // created.
            if (this.activity.timeAnimator != null) {
                this.activity.timeAnimator.cancel();
                this.activity.timeProgressLayout.setVisibility(View.GONE);
            }
            this.activity.hideScanViews();
            // The bar is reset to zero before it is hidden, so it starts empty if it is shown
            // again.
            this.activity.progressBar.setProgress(0);
            this.activity.progressBar.setVisibility(View.GONE);
            UserBehaviorTracker.trackUserBehavior(this.activity, "junkclean", "cleannow");
        }
    }
}
