/*
 * Confirm handler for the charge guide. When the checkbox flag is set, it calls
 * AdStateChecker.setEnabled with true and logs a "lockscreen_guide" open event. It then posts
 * ChargeGuideClosedEvent and finishes the activity.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.holder.ChargeGuideClosedEvent;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.fw.basemodules.util.AdStateChecker;

import de.greenrobot.event.EventBus;

final class ChargeGuideConfirmListener implements android.view.View.OnClickListener {
    final LockChargeNotifyActivity activity;


    ChargeGuideConfirmListener(LockChargeNotifyActivity lockchargenotifyactivity) {
        activity = lockchargenotifyactivity;
    }

    public final void onClick(View view) {
        if (activity.checked) {
            AdStateChecker.setEnabled(activity, true);
            StatsTracker.getInstance(activity).sendEvent("lockscreen_guide", "notification", "open");
        }
        // Posted whether or not the box is checked, so subscribers learn of the close either way.
        EventBus.getDefault().post(new ChargeGuideClosedEvent());
        activity.finish();
    }
}
