/*
 * Starts the app backup on the activity when the confirm button of an OperationDialog is tapped,
 * then closes that dialog.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.view.OperationDialog;

final class AppsBackupClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;
    /**
     * The dialog that carries this listener; it is closed after every click.
     */
    final OperationDialog dialog;

    AppsBackupClickListener(AppsManagerActivity activity, OperationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // The backup starts before the dialog is dismissed.
        activity.startBackup();
        dialog.dismiss();
    }
}
