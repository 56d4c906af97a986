package com.ralrobex.android.boost.phone.activity;

import com.e.a.a_2;
import com.e.a.b_2;

class CpuCoolerAnimEndListener implements b_2 {
    final CpuCoolerActivity activity;

    CpuCoolerAnimEndListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animation) {
    }

    @Override
    public void b(a_2 animation) {
        // Only this callback acts: it finishes the cooler animation, and the others are ignored.
        this.activity.finishCoolerAnimation();
    }

    @Override
    public void a() {
    }
}
