package com.ralrobex.android.boost.phone.activity;

import com.animator.core.AnimatorCompat;
import com.animator.core.AnimationEndListener;

class CpuCoolerAnimEndListener implements AnimationEndListener {
    final CpuCoolerActivity activity;

    CpuCoolerAnimEndListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(AnimatorCompat animation) {
    }

    @Override
    public void b(AnimatorCompat animation) {
        // Only this callback acts: it finishes the cooler animation, and the others are ignored.
        this.activity.onCoolingDone();
    }

    @Override
    public void a() {
    }
}
