/*
 * Shows each frame of a temperature animation: the integer is converted by toDisplayTemperature
 * and written to temperatureView, followed by temperatureUnit.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

final class CpuTemperatureListener implements ValueAnimator.AnimatorUpdateListener {
    final CpuCoolerActivity activity;

    CpuTemperatureListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The value is cast to Integer, so the animator must produce ints, as ValueAnimator.ofInt
        // does.
        int tempNow = (Integer) animator.getAnimatedValue();
        this.activity.temperatureView.setText(new StringBuilder().append(this.activity.toDisplayTemperature(tempNow)).append(this.activity.temperatureUnit).toString());
    }
}
