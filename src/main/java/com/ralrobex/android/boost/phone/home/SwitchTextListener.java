package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

/**
 * Swaps the boost text for the score text; the other callbacks do nothing.
 */
final class SwitchTextListener implements AnimationEndListener {
    final HomeFragment host;

    SwitchTextListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(AnimatorCompat animator) {
        host.boostText.setVisibility(View.GONE);
        host.scoreText.setVisibility(View.VISIBLE);
    }

    public final void b(AnimatorCompat animator) {
    }

    public final void a() {
    }
}
