package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.view.OperationDialog;

final class OpenAppClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;
    final String packageName;
    final OperationDialog dialog;

    OpenAppClickListener(AppsManagerActivity activity, String packageName, OperationDialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AppFileHelper.openApp(activity, packageName);
        dialog.dismiss();
    }
}
