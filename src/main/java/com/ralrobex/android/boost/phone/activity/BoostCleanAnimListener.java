package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BoostCleanAnimListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    BoostCleanAnimListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Setting cleanAnimating lets ScanTask keep stepping through the app list.
        this.activity.processInfo.setVisibility(0);
        this.activity.cleanAnimating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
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
