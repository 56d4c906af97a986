/*
 * Runs after the shortcut screen's animation ends. It schedules the activity to close after 4000
 * ms unless an ad has loaded, then sets the activity as the click listener for the main and close
 * buttons.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;
import android.view.animation.Animation;

final class BoostShortCutAutoFinishListener implements Animation.AnimationListener {

    final BoostShortCutActivity activity;

    BoostShortCutAutoFinishListener(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Handler finishHandler = new Handler();
        // With an ad loaded, no timer is set, so the screen stays open until the user taps.
        if (!this.activity.adLoaded) {
            finishHandler.postDelayed(new BoostShortCutFinishRunnable(this), 4000);
        }
        // The button listeners are set here, only after the animation has ended.
        this.activity.mainButton.setOnClickListener(this.activity);
        this.activity.closeButton.setOnClickListener(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
