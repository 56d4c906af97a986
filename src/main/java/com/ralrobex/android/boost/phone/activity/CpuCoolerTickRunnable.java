/*
 * Runnable that calls startCoolDown on CpuCoolerActivity, so the cool-down can be posted or
 * scheduled.
 */
package com.ralrobex.android.boost.phone.activity;

final class CpuCoolerTickRunnable implements Runnable {

    final CpuCoolerActivity activity;

    CpuCoolerTickRunnable(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.startCoolDown();
    }
}
