package com.ralrobex.android.boost.phone.view;

import android.os.Handler;
import android.view.View;

/**
 * a(animator) makes the error text visible, and b(animator) schedules hiding it 1000 ms later.
 */
final class ErrorAnimListener implements com.animator.core.AnimationEndListener {
    final LockPatternOverlay overlay;

    ErrorAnimListener(LockPatternOverlay owner) {
        overlay = owner;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
        overlay.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        new Handler().postDelayed(new HideErrorTask(this), 1000L);
    }
}
