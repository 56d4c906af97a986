// Stand-in for com.fw.basemodules.util.PreferenceHelper of the maker's base SDK: writes to the SDK's shared
// preferences (the ones PrefsHelper reads).
package com.fw.basemodules.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = PrefsHelper.getInstance(context).prefs;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    /** Where the app was installed from, as the SDK stored it. */
    public String getSource() {
        return prefs.getString("source", null);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
