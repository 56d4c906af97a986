/*
 * Dialog button handler that, when usage access is not yet granted, starts the usage access
 * request with a hint window shown over the screen; the dialog is dismissed in either case.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;

import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.ralrobex.android.boost.phone.view.UsageSettingHintWindow;

final class AppLockOverlayDialogListener implements DialogInterface.OnClickListener {
    final AppLockUsageAccessGuideActivity activity;

    AppLockOverlayDialogListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!UsageAccessHelper.isUsageAccessGranted(activity)) {
            // The hint window is built once and kept on the activity, so later clicks from either
            // guide listener reuse the same instance.
            if (activity.guideDialog == null) {
                activity.guideDialog = new UsageSettingHintWindow(activity, activity.getWindowManager());
            }
            UsageAccessHelper.requestUsageAccess(activity, activity.guideDialog);
        }
        dialog.dismiss();
    }
}
