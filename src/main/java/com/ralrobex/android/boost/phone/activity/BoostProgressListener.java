package com.ralrobex.android.boost.phone.activity;

final class BoostProgressListener implements com.animator.core.AnimationUpdateListener {
    final long totalMemory;
    final int maxProgress = 100;
    final BoostActivity activity;

    BoostProgressListener(BoostActivity boostActivity, long j) {
        this.activity = boostActivity;
        this.totalMemory = j;
    }

    @Override
    public final void a(com.animator.core.ValueAnimatorCompat animator) {
        int animatedValue = ((Integer) animator.h()).intValue();
        long total = this.totalMemory;
        int max = this.maxProgress;
        // Scales the animated value as a share of 100: 40 with a total of 2,000,000 gives 800,000.
        // Multiplying in long before dividing keeps precision.
        this.activity.updateScanProgress((((long) animatedValue) * total) / ((long) max), this.totalMemory);
    }
}
