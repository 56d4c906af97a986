/*
 * Posted task that starts the bottom slide-in animation on the result list, with a
 * BoostFinishSlideInListener that builds and attaches the list's adapter.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralrobex.android.boost.phone.R;

final class BoostFinishSlideInRunnable implements Runnable {

    final BoostFinishActivity activity;

    BoostFinishSlideInRunnable(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Animation slideIn = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_bottom);
        slideIn.setAnimationListener(new BoostFinishSlideInListener(this));
        this.activity.cleanCompleteList.startAnimation(slideIn);
        // The list is made visible right after the animation is started on it, so it appears from
        // the animation's first frame.
        this.activity.cleanCompleteList.setVisibility(View.VISIBLE);
    }
}
