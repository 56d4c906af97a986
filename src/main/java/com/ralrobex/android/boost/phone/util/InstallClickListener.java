/*
 * Handles the positive button of the update prompt that UpdateRatingHelper.showUpdateDialog
 * builds. It sets UPDATE_DIALOG_IS_UPDATED in the given preferences, passes the downloaded file to
 * AppUtils.installApk with the owner's activity, and then closes the dialog.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener {
    private final UpdateRatingHelper owner;
    private final SharedPreferences prefs;
    private final File installFile;

    InstallClickListener(UpdateRatingHelper owner, SharedPreferences prefs, File installFile) {
        this.owner = owner;
        this.prefs = prefs;
        this.installFile = installFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean isUpdated = prefs.getBoolean(
                "UPDATE_DIALOG_IS_UPDATED", false);
        // The flag is written only while it is still false, so repeat taps skip the synchronous
        // commit.
        if (!isUpdated) {
            prefs.edit()
                    .putBoolean("UPDATE_DIALOG_IS_UPDATED", true)
                    .commit();
        }
        AppUtils.installApk(this.owner.activity,
                installFile);
        dialog.dismiss();
    }
}
