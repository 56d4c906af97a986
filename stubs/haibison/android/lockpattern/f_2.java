// Stand-in for the lock-pattern library's string ids (obfuscated R.string): its strings live in the app's
// resources, under the same names.
package haibison.android.lockpattern;

import com.ralrobex.android.boost.phone.R;

public final class f_2 {
    public static final int alp_42447968_pkey_display_max_retries = R.string.alp_42447968_pkey_display_max_retries;
    public static final int alp_42447968_pkey_sys_auto_save_pattern = R.string.alp_42447968_pkey_sys_auto_save_pattern;
}
