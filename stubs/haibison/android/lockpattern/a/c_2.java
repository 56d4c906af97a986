// Stand-in for the lock-pattern library's security settings (obfuscated a.c_2), read from its preferences.
package haibison.android.lockpattern.a;

import android.content.Context;

import haibison.android.lockpattern.f_2;

public final class c_2 {
    /** Whether a new pattern is saved automatically. */
    public static boolean a(Context context) {
        return a_2.a(context).getBoolean(context.getString(f_2.alp_42447968_pkey_sys_auto_save_pattern), false);
    }

    /** The saved pattern, or null. */
    public static char[] b(Context context) {
        String pattern = a_2.a(context).getString("pattern", null);
        return pattern == null ? null : pattern.toCharArray();
    }

    /** Saves the pattern. */
    public static void a(Context context, char[] pattern) {
        a_2.a(context).edit().putString("pattern", new String(pattern)).commit();
    }

    /** Class name of the pattern codec (an h), or null. */
    public static char[] c(Context context) {
        String name = a_2.a(context).getString("encrypter_class", null);
        return name == null ? null : name.toCharArray();
    }
}
