package com.ralrobex.android.boost.phone.home;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

final class CancelAnimationListener implements AnimationEndListener {
    final HomeFragment host;

    CancelAnimationListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(AnimatorCompat animator) {
    }

    /**
     * Cancels the rotate animator only when it exists and is still running; otherwise nothing
     * happens.
     */
    public final void b(AnimatorCompat animator) {
        if(host.rotateAnimator == null || !host.rotateAnimator.isRunning()) {
        } else {
            host.rotateAnimator.cancel();
        }
    }

    public final void a() {
    }
}
