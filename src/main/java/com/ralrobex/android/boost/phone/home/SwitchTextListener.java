package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.e.a.a_2;
import com.e.a.b_2;

/**
 * Swaps the boost text for the score text; the other callbacks do nothing.
 */
final class SwitchTextListener implements b_2 {
    final HomeFragment host;

    SwitchTextListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(a_2 animator) {
        host.boostText.setVisibility(View.GONE);
        host.scoreText.setVisibility(View.VISIBLE);
    }

    public final void b(a_2 animator) {
    }

    public final void a() {
    }
}
