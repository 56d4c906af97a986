package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;

final class AppsDismissListener implements DialogInterface.OnDismissListener {
    final AppsManagerActivity activity;

    AppsDismissListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Any dismiss, including back or an outside touch, clears the selection.
        activity.clearSelection();
    }
}
