package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BoostAnimatorListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    BoostAnimatorListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Setting unusedFlag lets ScanTask keep stepping through the app list.
        this.activity.processInfo.setVisibility(0);
        this.activity.unusedFlag = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing pending handler callbacks and unusedFlag stops any queued app step before the
        // boost state is reset.
        this.activity.stopRadar();
        this.activity.radarScanView.setVisibility(8);
        this.activity.processAppName.setVisibility(8);
        this.activity.processAppIcon.setVisibility(8);
        this.activity.scanningLayout.setVisibility(8);
        this.activity.handler.removeCallbacksAndMessages(null);
        this.activity.unusedFlag = false;
        this.activity.showAccessibilityGuide();
    }
}
