package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class AppsBackupRefreshListener implements View.OnClickListener {
    final AppsBackupHistoryActivity activity;

    AppsBackupRefreshListener(AppsBackupHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Only closes the confirm dialog; no backup data changes here.
        activity.confirmDialog.dismiss();
    }
}
