/*
 * After a hide animation ends, removes the file list and the time progress layout from the clean
 * screen, then restores the loading layout through CleanActivity.restoreLoadingLayout.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.view.animation.Animation;

final class CleanActivityHideAnimationListener implements Animation.AnimationListener {

    final CleanActivity activity;

    CleanActivityHideAnimationListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The null checks let this run whether or not these views were set up.
        if (this.activity.listView != null) {
            this.activity.listView.setVisibility(View.GONE);
        }
        if (this.activity.timeProgressLayout != null) {
            this.activity.timeProgressLayout.setVisibility(View.GONE);
        }
        CleanActivity.restoreLoadingLayout(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
