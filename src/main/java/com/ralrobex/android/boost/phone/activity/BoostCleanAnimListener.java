package com.ralrobex.android.boost.phone.activity;

final class BoostCleanAnimListener implements com.animator.core.AnimationEndListener {
    final BoostActivity activity;

    BoostCleanAnimListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
        // Setting cleanAnimating lets ScanTask keep stepping through the app list.
        this.activity.processInfo.setVisibility(0);
        this.activity.cleanAnimating = true;
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        // Clearing pending handler callbacks and cleanAnimating stops any queued app step before the
        // boost state is reset.
        this.activity.stopRadar();
        this.activity.radarScanView.setVisibility(8);
        this.activity.processAppName.setVisibility(8);
        this.activity.processAppIcon.setVisibility(8);
        this.activity.scanningLayout.setVisibility(8);
        this.activity.handler.removeCallbacksAndMessages(null);
        this.activity.cleanAnimating = false;
        this.activity.showAccessibilityGuide();
    }
}
