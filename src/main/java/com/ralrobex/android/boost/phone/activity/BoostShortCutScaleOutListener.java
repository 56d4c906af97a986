/*
 * Handles the end of the icon's scale-out animation on the shortcut screen: the icon view is
 * hidden and the activity's finishRunnable is posted to run 500 ms later.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class BoostShortCutScaleOutListener implements Animation.AnimationListener {

    final BoostShortCutScaleOutRunnable scaleOutRunnable;

    BoostShortCutScaleOutListener(BoostShortCutScaleOutRunnable scaleOutRunnable) {
        this.scaleOutRunnable = scaleOutRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding the view keeps it from showing again at its normal size once the animation is
        // over.
        this.scaleOutRunnable.activity.iconView.setVisibility(View.GONE);
        // The Handler binds to the thread running this callback, so finishRunnable runs later on
        // that same thread.
        Handler finishHandler = new Handler();
        finishHandler.postDelayed(this.scaleOutRunnable.activity.finishRunnable, 500);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
