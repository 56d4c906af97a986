package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CpuCoolerAnimListener extends AnimatorListenerAdapter {
    final boolean continueCooling;
    final CpuCoolerActivity activity;

    CpuCoolerAnimListener(CpuCoolerActivity activity, boolean continueCooling) {
        this.activity = activity;
        this.continueCooling = continueCooling;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When continuing, it passes temperature minus 3 and temperature minus coolDownStep to the
        // next animation; otherwise the cooler layout fades out.
        if (this.continueCooling) {
            this.activity.animateTemperatureStep(this.activity.temperature - 3, this.activity.temperature - this.activity.coolDownStep);
        } else {
            this.activity.fadeOutCoolerLayout();
        }
    }
}
