// Stand-in for com.fw.basemodules.update.UpdateManager of the maker's base SDK: no update server is asked, so no
// newer version is known.
package com.fw.basemodules.update;

import android.app.Activity;

import com.fw.basemodules.model.UpdateInfo;

public class UpdateManager {
    public static UpdateManager getInstance(Activity activity) {
        return new UpdateManager();
    }

    public UpdateInfo getUpdateInfo() {
        return null;
    }
}
