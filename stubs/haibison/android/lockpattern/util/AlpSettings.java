// Stand-in for the lock-pattern library's settings (AlpSettings): one SharedPreferences file, with the display
// and security settings that the app reads.
package haibison.android.lockpattern.util;

import android.content.Context;
import android.content.SharedPreferences;

import haibison.android.lockpattern.R;

public final class AlpSettings {
    public static SharedPreferences p(Context context) {
        return context.getSharedPreferences("lockpattern", Context.MODE_PRIVATE);
    }

    /** Display settings. */
    public static final class Display {
        /** Stealth mode: the drawn pattern is not shown. */
        public static boolean isStealthMode(Context context) {
            return p(context).getBoolean("stealth_mode", false);
        }

        /** Fewest cells a pattern must have. */
        public static int getMinWiredDots(Context context) {
            return p(context).getInt("min_wired_dots", 4);
        }

        /** Wrong attempts allowed. */
        public static int getMaxRetries(Context context) {
            return p(context).getInt(context.getString(R.string.alp_42447968_pkey_display_max_retries), 5);
        }

        /** Cells of a "CAPTCHA" pattern. */
        public static int getCaptchaWiredDots(Context context) {
            return p(context).getInt("max_wired_dots", 9);
        }

        /** A usable number of wrong attempts: at least 1. */
        public static int validateMaxRetries(Context context, int maxRetries) {
            return Math.max(1, maxRetries);
        }
    }

    /** Security settings. */
    public static final class Security {
        /** Whether a new pattern is saved automatically. */
        public static boolean isAutoSavePattern(Context context) {
            return p(context).getBoolean(context.getString(R.string.alp_42447968_pkey_sys_auto_save_pattern), false);
        }

        /** The saved pattern, or null. */
        public static char[] getPattern(Context context) {
            String pattern = p(context).getString("pattern", null);
            return pattern == null ? null : pattern.toCharArray();
        }

        /** Saves the pattern. */
        public static void setPattern(Context context, char[] pattern) {
            p(context).edit().putString("pattern", new String(pattern)).commit();
        }

        /** Class name of the pattern encrypter (an IEncrypter), or null. */
        public static char[] getEncrypterClass(Context context) {
            String name = p(context).getString("encrypter_class", null);
            return name == null ? null : name.toCharArray();
        }
    }
}
