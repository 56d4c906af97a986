/*
 * When the animation it listens to ends, cancels the host fragment's rotateAnimator if that
 * animator exists and is still running, and otherwise does nothing.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CancelAnimationListener extends AnimatorListenerAdapter {
    final HomeFragment host;

    CancelAnimationListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        if(host.rotateAnimator == null || !host.rotateAnimator.isRunning()) {
        } else {
            host.rotateAnimator.cancel();
        }
    }
}
