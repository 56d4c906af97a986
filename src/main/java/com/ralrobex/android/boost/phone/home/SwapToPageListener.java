/*
 * When its animation ends, hides scoreText, shows boostText and fades boostText in over 200 ms.
 * This is the reverse of the swap that SwitchTextListener makes.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.raltaria.views.compose.ViewAnimator;
import com.raltaria.views.compose.AnimationBuilder;

final class SwapToPageListener extends AnimatorListenerAdapter {
    final HomeFragment host;

    SwapToPageListener(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        host.scoreText.setVisibility(View.GONE);
        host.boostText.setVisibility(View.VISIBLE);
        // The fade starts only after boostText has been made visible, so the fade-in is not run on
        // a view that is still GONE.
        AnimationBuilder animationBuilder = ViewAnimator.with(new com.raltaria.views.compose.FadeIn());
        animationBuilder.duration = 200;
        animationBuilder.animate(host.boostText);
    }
}
