package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.raltaria.views.compose.ViewAnimator;
import com.raltaria.views.compose.AnimationBuilder;
import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

final class SwapToPageListener implements AnimationEndListener {
    final HomeFragment host;

    SwapToPageListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void a(AnimatorCompat animator) {
    }

    public final void b(AnimatorCompat animator) {
        // At animation end the score text gives way to the boost text, which then plays a 200 ms
        // animation.
        host.scoreText.setVisibility(View.GONE);
        host.boostText.setVisibility(View.VISIBLE);
        AnimationBuilder animationBuilder = ViewAnimator.with(new com.raltaria.views.compose.FadeIn());
        animationBuilder.duration = 200;
        animationBuilder.animate(host.boostText);
    }

    public final void a() {
    }
}
