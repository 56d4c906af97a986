/*
 * Starts cooling on CpuCoolerActivity when the operation it is registered with reports completion
 * through onFinished.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.OnFinishedListener;

final class CpuCoolerStartCallback implements OnFinishedListener {
    final CpuCoolerActivity activity;

    CpuCoolerStartCallback(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        this.activity.startCooling();
    }
}
