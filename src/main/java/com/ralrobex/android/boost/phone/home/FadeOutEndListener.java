package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

final class FadeOutEndListener implements AnimationEndListener {
    final FadeOutRunnable parentRunnable;

    FadeOutEndListener(FadeOutRunnable runnable) {
        super();
        parentRunnable = runnable;
    }

    public final void a(AnimatorCompat animator) {
    }

    public final void b(AnimatorCompat animator) {
        // Once the fade ends, the view is marked gone, so later fades are skipped.
        parentRunnable.host.progressView.setVisibility(View.GONE);
    }

    public final void a() {
    }
}
