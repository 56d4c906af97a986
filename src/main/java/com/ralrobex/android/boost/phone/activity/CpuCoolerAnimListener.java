package com.ralrobex.android.boost.phone.activity;

import com.e.a.a_2;
import com.e.a.b_2;

class CpuCoolerAnimListener implements b_2 {
    final boolean continueCooling;
    final CpuCoolerActivity activity;

    CpuCoolerAnimListener(CpuCoolerActivity activity, boolean continueCooling) {
        this.activity = activity;
        this.continueCooling = continueCooling;
    }

    @Override
    public void a(a_2 animation) {
    }

    @Override
    public void b(a_2 animation) {
        // When continuing, it passes temperature minus 3 and temperature minus coolDownStep to the
        // next animation; otherwise cooling is reset.
        if (this.continueCooling) {
            this.activity.animateTemperatureTo(this.activity.temperature - 3, this.activity.temperature - this.activity.coolDownStep);
        } else {
            this.activity.resetCooling();
        }
    }

    @Override
    public void a() {
    }
}
