/*
 * Starts the scale-out animation on the shortcut screen's icon. The animation is loaded once and
 * cached on the activity for later runs.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.animation.AnimationUtils;

import com.ralrobex.android.boost.phone.R;

final class BoostShortCutScaleOutRunnable implements Runnable {

    final BoostShortCutActivity activity;

    BoostShortCutScaleOutRunnable(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.scaleOutAnimation == null) {
            this.activity.scaleOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_out);
        }
        // Each run sets a new listener in place of the previous one, so only the latest
        // BoostShortCutScaleOutListener gets the end callback.
        this.activity.scaleOutAnimation.setAnimationListener(new BoostShortCutScaleOutListener(this));
        this.activity.iconView.startAnimation(this.activity.scaleOutAnimation);
    }
}
