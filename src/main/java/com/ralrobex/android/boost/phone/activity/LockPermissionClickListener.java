/*
 * Walks the user through what app locking needs before switching the status screen to lock mode. A
 * click opens pattern creation if no pattern is set, otherwise the usage-access guide if access is
 * missing. Only when both are in place does it call setMode(1).
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.UsageAccessHelper;

final class LockPermissionClickListener implements android.view.View.OnClickListener {

    final AppsStatusManagerActivity activity;

    LockPermissionClickListener(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final void onClick(View view) {
        if (!AppUtils.isPatternSet(activity)) {
            Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, activity, LockPatternActivity.class);
            activity.startActivity(intent);
        } else if (!UsageAccessHelper.isUsageAccessGranted(activity)) {
            Intent intent = new Intent(activity, AppLockUsageAccessGuideActivity.class);
            activity.startActivity(intent);
        } else {
            activity.setMode(1);
        }
    }
}
