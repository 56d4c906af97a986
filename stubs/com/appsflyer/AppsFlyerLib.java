// Stand-in for AppsFlyerLib (com.appsflyer), the install-attribution SDK: it sends and records nothing.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    /** Sets the developer key. */
    public static void setAppsFlyerKey(String devKey) {
    }

    /** Reports the launch. */
    public static void sendTracking(Context context) {
    }
}
