/*
 * View click handler that always starts the usage access request with the hint window, without
 * first checking whether access is already granted.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.ralrobex.android.boost.phone.view.UsageSettingHintWindow;

final class AppLockShowOverlayListener implements View.OnClickListener {
    final AppLockUsageAccessGuideActivity activity;

    AppLockShowOverlayListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Creates the shared hint window on the activity only on first use, so repeat clicks reuse
        // one instance.
        if (activity.guideDialog == null) {
            activity.guideDialog = new UsageSettingHintWindow(activity, activity.getWindowManager());
        }
        UsageAccessHelper.requestUsageAccess(activity, activity.guideDialog);
    }
}
