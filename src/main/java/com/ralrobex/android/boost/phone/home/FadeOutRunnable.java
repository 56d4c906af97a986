/*
 * Fades the host fragment's progressView out over 500 ms. A FadeOutEndListener then sets the view
 * to GONE when the fade ends.
 */
package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.raltaria.views.compose.AnimationSource;
import com.raltaria.views.compose.ViewAnimator;
import com.raltaria.views.compose.AnimationBuilder;

final class FadeOutRunnable implements Runnable {
    final HomeFragment host;

    FadeOutRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        // Skipped when the view is already GONE, so a repeated post does not replay the fade on a
        // hidden view.
        if (host.progressView.getVisibility() != View.GONE) {
            AnimationBuilder animationBuilder = ViewAnimator.with(AnimationSource.FadeOut);
            animationBuilder.duration = 500;
            animationBuilder.addListener(new FadeOutEndListener(this)).animate(host.progressView);
        }
    }
}
