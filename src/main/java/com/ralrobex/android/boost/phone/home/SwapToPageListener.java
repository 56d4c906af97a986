package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.raltaria.views.compose.c_2;
import com.raltaria.views.compose.d_2;
import com.e.a.a_2;
import com.e.a.b_2;

final class SwapToPageListener implements b_2 {
    final HomeFragment host;

    SwapToPageListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(a_2 animator) {
    }

    public final void b(a_2 animator) {
        // At animation end the score text gives way to the boost text, which then plays a 200 ms
        // animation.
        host.scoreText.setVisibility(View.GONE);
        host.boostText.setVisibility(View.VISIBLE);
        d_2 animationBuilder = c_2.a(new com.c.a.a.c.a_2());
        animationBuilder.c = 200;
        animationBuilder.a(host.boostText);
    }

    public final void a() {
    }
}
