package com.ralrobex.android.boost.phone.home;

import com.e.a.a_2;
import com.e.a.b_2;

final class CancelAnimationListener implements b_2 {
    final HomeFragment host;

    CancelAnimationListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(a_2 animator) {
    }

    /**
     * Cancels the rotate animator only when it exists and is still running; otherwise nothing
     * happens.
     */
    public final void b(a_2 animator) {
        if(host.rotateAnimator == null || !host.rotateAnimator.isRunning()) {
        } else {
            host.rotateAnimator.cancel();
        }
    }

    public final void a() {
    }
}
