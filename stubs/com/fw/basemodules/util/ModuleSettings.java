// Stand-in for com.fw.basemodules.util.ModuleSettings of the maker's base SDK: its switches, kept in the SDK's
// preferences (PrefsHelper).
package com.fw.basemodules.util;

import android.content.Context;

public final class ModuleSettings {
    static final String LOCK_SCREEN_ENABLED = "LOCK_SCREEN_ENABLED";

    public static void setLockScreenEnabled(Context context, boolean enabled) {
        PrefsHelper.getInstance(context).prefs.edit().putBoolean(LOCK_SCREEN_ENABLED, enabled).apply();
    }
}
