/*
 * Converts each animated kilobyte value into bytes and shows it as the junk size, and can also
 * store it in scanSize.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

final class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final boolean updateScanSize;
    final CleanActivity activity;

    SizeUpdateListener(CleanActivity cleanActivity, boolean updateScanSize) {
        this.activity = cleanActivity;
        this.updateScanSize = updateScanSize;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Animated values are in KB
        long size = ((Integer) valueAnimator.getAnimatedValue()).intValue() * 1024L;
        this.activity.showJunkSize(size);
        // With updateScanSize set, scanSize follows the animation: a frame value of 300 stores
        // 307200.
        if (this.updateScanSize) {
            this.activity.scanSize = size;
        }
    }
}
