/*
 * Once the fade-out ends, makes the clean screen's file list visible and then shows the time
 * progress through CleanActivity.showTimeProgress.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class CleanActivityFadeOutListener implements Animator.AnimatorListener {

    final CleanActivity activity;

    CleanActivityFadeOutListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.listView.setVisibility(View.VISIBLE);
        CleanActivity.showTimeProgress(this.activity);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
