// Stand-in for the lock-pattern library's R.string: its string ids, which live in the app's resources under the
// same names.
package haibison.android.lockpattern;

public final class R {
    public static final class string {
        public static final int alp_42447968_pkey_display_max_retries = com.ralrobex.android.boost.phone.R.string.alp_42447968_pkey_display_max_retries;
        public static final int alp_42447968_pkey_sys_auto_save_pattern = com.ralrobex.android.boost.phone.R.string.alp_42447968_pkey_sys_auto_save_pattern;
    }
}
