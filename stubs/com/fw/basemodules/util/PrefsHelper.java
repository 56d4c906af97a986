// Stand-in for com.fw.basemodules.util.PrefsHelper of the maker's base SDK: the SDK's shared preferences.
package com.fw.basemodules.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    static final String NAME = "base_modules";
    private static PrefsHelper instance;

    public final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
