package com.ralrobex.android.boost.phone.activity;

import com.animator.core.ValueAnimatorCompat;
import com.animator.core.AnimationUpdateListener;

final class CpuTemperatureListener implements AnimationUpdateListener {
    final CpuCoolerActivity activity;

    CpuTemperatureListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ValueAnimatorCompat animator) {
        // The value is cast to Integer, so the animation must produce integers; it is shown
        // formatted and followed by the current unit.
        int tempNow = (Integer) animator.h();
        this.activity.temperatureView.setText(new StringBuilder().append(this.activity.toDisplayTemperature(tempNow)).append(this.activity.temperatureUnit).toString());
    }
}
