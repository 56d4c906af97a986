// Stand-in for com.fw.basemodules.update.UpdateManager of the maker's base SDK: asks the SDK's server (the host set
// on BaseConfig, path config/update) for the newest version; with no answer, no newer version is known.
package com.fw.basemodules.update;

import android.app.Activity;

import com.fw.basemodules.BaseConfig;
import com.fw.basemodules.BaseModuleManager;
import com.fw.basemodules.model.UpdateInfo;

import ext.net.http.call.HttpCall;
import ext.net.json.JsonObject;

public class UpdateManager {
    public static UpdateManager getInstance(Activity activity) {
        return new UpdateManager();
    }

    /** Runs the request on the calling thread. */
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
        return info;
    }
}
