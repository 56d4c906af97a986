/*
 * Checks for an update in the background for UpdateRatingHelper. runInBackground asks
 * UpdateManager at most once a day unless forceCheck is set. It reports a new version only when
 * the server's versionCode is above the installed one and the file saved under
 * NEW_VERSION_INSTALL_PATH exists. onResult then installs at once for a forced update, shows the
 * update dialog otherwise, or shows an up-to-date toast when showNewestToast is set.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.R;
import com.fw.basemodules.model.UpdateInfo;
import com.fw.basemodules.update.UpdateManager;

import java.io.File;

public final class UpdateCheckTask extends BackgroundTask {
    /**
     * runInBackground sets this only when a newer version is offered, and onResult needs it
     * whenever the result is true.
     */
    File installFile;

    public boolean showNewestToast = false;
    public boolean forceCheck = false;
    SharedPreferences prefs;
    UpdateInfo versionInfo;
    final UpdateRatingHelper owner;

    @Override
    protected final Object runInBackground() {
        Boolean hasNewVersion = false;
        prefs = owner.activity.getSharedPreferences(
                "mysecurity", Context.MODE_PRIVATE);

        long lastcheck = prefs.getLong(
                "CLIENT_UPDATES_NOTIF_LASTTIME",
                0);
        // The daily gate reads the time that showUpdateDialog stamps, so showing the dialog delays
        // the next check by a day.
        if (System.currentTimeMillis() - lastcheck >= AlarmManager.INTERVAL_DAY || forceCheck) {
            versionInfo = UpdateManager.getInstance(owner.activity).getUpdateInfo();
            if (versionInfo != null && versionInfo.url != null && versionInfo.url.length() != 0) {
                //判断是否要更新，如果当前版本比推送的版本高就不再升级
                int curVer = AppUtils
                        .getAppVersionCode(owner.activity);
                if (curVer < versionInfo.versionCode) {
                    String installPath = prefs.getString(
                            "NEW_VERSION_INSTALL_PATH", "");
                    installFile = new File(installPath);
                    hasNewVersion = installFile.exists();
                }
            }
        }
        return hasNewVersion;
    }

    @Override
    protected final void onResult(Object hasNewVersion) {
        if (!(Boolean) hasNewVersion) {
            if (showNewestToast) {
                Toast.makeText(owner.activity, R.string.Is_Newest_Version,
                        Toast.LENGTH_LONG).show();
            }
        } else {
        	if(versionInfo.forceUpdate)
        	{
                AppUtils.installApk(owner.activity,
                        installFile);
        	}else{
	            owner.updateDialog = owner.showUpdateDialog(
                        versionInfo, prefs,installFile);
        	}
        }
    }

    public UpdateCheckTask(UpdateRatingHelper updateRatingHelper) {
        owner = updateRatingHelper;
        showNewestToast = false;
        forceCheck = false;
    }
}
