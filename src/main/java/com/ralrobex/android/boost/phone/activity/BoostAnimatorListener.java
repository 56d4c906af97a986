package com.ralrobex.android.boost.phone.activity;

final class BoostAnimatorListener implements com.e.a.b_2 {
    final BoostActivity activity;

    BoostAnimatorListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.e.a.a_2 animator) {
        // Setting unusedFlag lets ScanTask keep stepping through the app list.
        this.activity.processInfo.setVisibility(0);
        this.activity.unusedFlag = true;
    }

    @Override
    public final void b(com.e.a.a_2 animator) {
        // Clearing pending handler callbacks and unusedFlag stops any queued app step before the
        // boost state is reset.
        this.activity.stopRadar();
        this.activity.radarScanView.setVisibility(8);
        this.activity.processAppName.setVisibility(8);
        this.activity.processAppIcon.setVisibility(8);
        this.activity.scanningLayout.setVisibility(8);
        this.activity.handler.removeCallbacksAndMessages(null);
        this.activity.unusedFlag = false;
        this.activity.resetBoostState();
    }
}
