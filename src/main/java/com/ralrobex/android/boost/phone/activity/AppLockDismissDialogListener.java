package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;

import com.ralrobex.android.boost.phone.holder.BoolHolder;

import de.greenrobot.event.EventBus;

final class AppLockDismissDialogListener implements DialogInterface.OnClickListener {
    final AppLockUsageAccessGuideActivity activity;

    AppLockDismissDialogListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Posts a BoolHolder carrying false through EventBus after dismissing and before finishing the
        // activity.
        EventBus.getDefault().post(new BoolHolder(false));
        activity.finish();
    }
}
