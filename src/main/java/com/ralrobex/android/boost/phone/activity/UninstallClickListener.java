package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.view.OperationDialog;

/**
 * Only a user app (type 1) is uninstalled; for the others the dimmed item just closes the dialog.
 */
final class UninstallClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;
    final int type;
    final String packageName;
    final OperationDialog dialog;

    UninstallClickListener(AppsManagerActivity activity, int type, String packageName, OperationDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (type == 1) {
            AppFileHelper.uninstallApp(activity, packageName);
        }
        dialog.dismiss();
    }
}
