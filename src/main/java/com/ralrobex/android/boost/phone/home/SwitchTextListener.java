/*
 * As soon as its animation starts, hides boostText and shows scoreText, so the score is visible
 * for the whole animation.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SwitchTextListener extends AnimatorListenerAdapter {
    final HomeFragment host;

    SwitchTextListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationStart(Animator animator) {
        host.boostText.setVisibility(View.GONE);
        host.scoreText.setVisibility(View.VISIBLE);
    }
}
