/*
 * Calls onCoolingDone on CpuCoolerActivity when the animation it is attached to ends. Android also
 * calls onAnimationEnd after a cancel, so this runs then too.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CpuCoolerAnimEndListener extends AnimatorListenerAdapter {
    final CpuCoolerActivity activity;

    CpuCoolerAnimEndListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.onCoolingDone();
    }
}
