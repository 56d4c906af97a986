/*
 * Once the fade-out animation finishes, sets the host fragment's progressView to GONE. It reaches
 * the fragment through the FadeOutRunnable that created this listener.
 */
package com.ralrobex.android.boost.phone.home;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeOutEndListener extends AnimatorListenerAdapter {
    final FadeOutRunnable parentRunnable;

    FadeOutEndListener(FadeOutRunnable runnable) {
        super();
        parentRunnable = runnable;
    }

    public final void onAnimationEnd(Animator animator) {
        parentRunnable.host.progressView.setVisibility(View.GONE);
    }
}
