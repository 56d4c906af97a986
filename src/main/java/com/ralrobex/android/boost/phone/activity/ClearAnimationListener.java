/*
 * When the cleaning animation ends, stops any animation left on the icon stack circle and then
 * lets the boost page finish the boost.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ClearAnimationListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    ClearAnimationListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.iconStackCircle.clearAnimation();
        this.activity.finishBoost();
    }
}
