package com.ralrobex.android.boost.phone.view;

import android.view.View;

final class RadarHideAnimatorListener implements com.animator.core.AnimationEndListener{
    final RadarViewGroup group;
    final View view;

    RadarHideAnimatorListener(RadarViewGroup group, View view) {
        this.group = group;
        this.view = view;
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
    }

    /**
     * After hiding, the dot index advances before the scan runnable is queued, so the next scan
     * sees the new index.
     */
    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        this.view.setVisibility(View.GONE);
        this.group.nextDotIndex();
        this.group.handler.post(this.group.scanRunnable);
    }

    @Override
    public final void a() {
    }
}
