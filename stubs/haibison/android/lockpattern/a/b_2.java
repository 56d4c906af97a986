// Stand-in for the lock-pattern library's display settings (obfuscated a.b_2), read from its preferences.
package haibison.android.lockpattern.a;

import android.content.Context;

import haibison.android.lockpattern.f_2;

public final class b_2 {
    /** Stealth mode: the drawn pattern is not shown. */
    public static boolean a(Context context) {
        return a_2.a(context).getBoolean("stealth_mode", false);
    }

    /** Fewest cells a pattern must have. */
    public static int b(Context context) {
        return a_2.a(context).getInt("min_wired_dots", 4);
    }

    /** Wrong attempts allowed. */
    public static int c(Context context) {
        return a_2.a(context).getInt(context.getString(f_2.alp_42447968_pkey_display_max_retries), 5);
    }

    /** Most cells a pattern may have. */
    public static int d(Context context) {
        return a_2.a(context).getInt("max_wired_dots", 9);
    }

    /** A usable number of wrong attempts: at least 1. */
    public static int a(Context context, int maxRetries) {
        return Math.max(1, maxRetries);
    }
}
