/*
 * Finishes LockChargeNotifyActivity on click, without reading the checkbox flag or posting
 * ChargeGuideClosedEvent as ChargeGuideConfirmListener does.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class FinishOnClickListener implements android.view.View.OnClickListener {
    final LockChargeNotifyActivity activity;


    FinishOnClickListener(LockChargeNotifyActivity lockchargenotifyactivity) {
        activity = lockchargenotifyactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
