/*
 * Listens for temperature events and makes CpuCoolerActivity refresh its CPU state on each one.
 * The event's contents are never read; only its arrival matters.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.CoolerEvent;
import com.ralrobex.android.boost.phone.util.CoolerListener;

final class CpuCoolerRefreshListener implements CoolerListener {
    final CpuCoolerActivity activity;

    CpuCoolerRefreshListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTemperature(CoolerEvent coolerEvent) {
        this.activity.refreshCpuState();
    }
}
