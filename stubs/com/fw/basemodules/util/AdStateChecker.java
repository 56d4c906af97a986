// Stand-in for com.fw.basemodules.util.AdStateChecker of the maker's base SDK: whether ads are held back on a page
// (never: no ad loads anyway) and the lock screen switch (see ModuleSettings).
package com.fw.basemodules.util;

import android.content.Context;

public final class AdStateChecker {
    public static boolean isDisabled(Context context) {
        return false;
    }

    public static boolean isRestricted(Context context) {
        return false;
    }

    public static boolean isLockScreenEnabled(Context context) {
        return PrefsHelper.getInstance(context).getBoolean(ModuleSettings.LOCK_SCREEN_ENABLED, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        ModuleSettings.setLockScreenEnabled(context, enabled);
    }
}
