/*
 * Builds the feedback summary as three lines: the package name with the version name and the code
 * in brackets; brand, model and Android release; then the default locale.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.Activity;
import android.os.Build;

import java.util.Locale;

/**
 * The device and app summary that the feedback mail carries below its body.
 */
public final class ClientInfo {
    /**
     * Null until init runs; each init replaces it.
     */
    public static ClientInfo instance;
    public String summary;

    public static void init(Activity activity) {
        ClientInfo info = new ClientInfo();
        info.summary = activity.getPackageName() + " " + AppUtils.getAppVersionName(activity)
                + "(" + AppUtils.getAppVersionCode(activity) + ")\n" + Build.BRAND + " " + Build.MODEL
                + " Android " + Build.VERSION.RELEASE + "\n" + Locale.getDefault();
        instance = info;
    }
}
