package com.ralrobex.android.boost.phone.activity;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

class CpuCoolerAnimListener implements AnimationEndListener {
    final boolean continueCooling;
    final CpuCoolerActivity activity;

    CpuCoolerAnimListener(CpuCoolerActivity activity, boolean continueCooling) {
        this.activity = activity;
        this.continueCooling = continueCooling;
    }

    @Override
    public void a(AnimatorCompat animation) {
    }

    @Override
    public void b(AnimatorCompat animation) {
        // When continuing, it passes temperature minus 3 and temperature minus coolDownStep to the
        // next animation; otherwise the cooler layout fades out.
        if (this.continueCooling) {
            this.activity.animateTemperatureStep(this.activity.temperature - 3, this.activity.temperature - this.activity.coolDownStep);
        } else {
            this.activity.fadeOutCoolerLayout();
        }
    }

    @Override
    public void a() {
    }
}
