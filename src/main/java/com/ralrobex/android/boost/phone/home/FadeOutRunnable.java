package com.ralrobex.android.boost.phone.home;

import com.raltaria.views.compose.b_2;
import com.raltaria.views.compose.c_2;
import com.raltaria.views.compose.d_2;

final class FadeOutRunnable implements Runnable {
    final HomeFragment host;

    FadeOutRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        // Skips the fade when the view is already gone (8); otherwise fades it out over 500 ms.
        if (host.progressView.getVisibility() != 8) {
            d_2 animationBuilder = c_2.a(b_2.FadeOut);
            animationBuilder.c = 500;
            animationBuilder.a(new FadeOutEndListener(this)).a(host.progressView);
        }
    }
}
