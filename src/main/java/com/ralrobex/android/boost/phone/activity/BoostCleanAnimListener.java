/*
 * Brackets the clean animation of the boost screen. Its start shows the process info and raises
 * cleanAnimating. Its end takes down the radar and scanning views and hands over to the
 * accessibility guide.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class BoostCleanAnimListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    BoostCleanAnimListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Setting cleanAnimating lets ScanTask keep stepping through the app list.
        this.activity.processInfo.setVisibility(View.VISIBLE);
        this.activity.cleanAnimating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing pending handler callbacks and cleanAnimating stops any queued app step before the
        // boost state is reset.
        this.activity.stopRadar();
        this.activity.radarScanView.setVisibility(View.GONE);
        this.activity.processAppName.setVisibility(View.GONE);
        this.activity.processAppIcon.setVisibility(View.GONE);
        this.activity.scanningLayout.setVisibility(View.GONE);
        this.activity.handler.removeCallbacksAndMessages(null);
        this.activity.cleanAnimating = false;
        // Shown only after the scanning views are gone and the handler is empty, so the guide
        // never appears while an app step is still pending.
        this.activity.showAccessibilityGuide();
    }
}
