// Stand-in for com.fw.basemodules.update.UpdateManager of the maker's base SDK: asks the SDK's server (the host set
// on BaseConfig, path config/update) for the newest version; with no answer, no newer version is known. When the
// answer names a version newer than the installed one, it downloads that version's apk to the app's files and saves
// the file's path under NEW_VERSION_INSTALL_PATH in the mysecurity prefs, where the app's update check looks for it.
package com.fw.basemodules.update;

import android.app.Activity;
import android.content.Context;

import com.fw.basemodules.BaseConfig;
import com.fw.basemodules.BaseModuleManager;
import com.fw.basemodules.model.UpdateInfo;
import com.fw.basemodules.util.AppInfoUtils;

import ext.net.http.call.HttpCall;
import ext.net.json.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UpdateManager {
    private final Activity activity;

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager getInstance(Activity activity) {
        return new UpdateManager(activity);
    }

    /** Runs the request, and the download of a newer version, on the calling thread. */
    public UpdateInfo getUpdateInfo() {
        BaseConfig config = BaseModuleManager.getInstance(null).config;
        if (config == null) {
            return null;
        }
        Object result = new HttpCall(config.host + "/config/update").execute().getResult();
        if (!(result instanceof JsonObject)) {
            return null;
        }
        JsonObject json = (JsonObject) result;
        UpdateInfo info = new UpdateInfo();
        info.versionCode = json.optInt("versionCode");
        info.versionName = json.optString("versionName");
        info.url = json.optString("url");
        info.fileSize = json.optString("fileSize");
        info.updateTime = json.optString("updateTime");
        info.whatsNew = json.optString("whatsNew");
        info.forceUpdate = json.optBoolean("forceUpdate");
        if (info.versionCode > AppInfoUtils.getVersionCode(activity) && info.url.length() > 0) {
            download(info);
        }
        return info;
    }

    /** Saves the apk at info.url as update-<versionCode>.apk, once per version; a failed download saves no path. */
    private void download(UpdateInfo info) {
        File dir = activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir();
        File apk = new File(dir, "update-" + info.versionCode + ".apk");
        if (!apk.exists()) {
            File part = new File(dir, apk.getName() + ".part");
            try (InputStream in = new URL(info.url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                return;
            }
            part.renameTo(apk);
        }
        activity.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
                .putString("NEW_VERSION_INSTALL_PATH", apk.getPath()).commit();
    }
}
