// Stand-in for com.fw.basemodules.util.AppInfoUtils of the maker's base SDK.
package com.fw.basemodules.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfoUtils {
    /** This app's version code, or 0 when the package manager does not know it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
