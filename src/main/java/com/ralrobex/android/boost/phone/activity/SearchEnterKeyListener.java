/*
 * Listens for keys in the blacklist search box: Enter on key down filters the app list with the
 * current query and hides the soft keyboard.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class SearchEnterKeyListener implements android.view.View.OnKeyListener {
    final NotificationCleanerBlackListActivity activity;


    SearchEnterKeyListener(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent keyevent) {
        // Only Enter on key down is handled.
        // Everything else passes through.
        if (keyevent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (activity.searchEdit != null) {
            String query = activity.searchEdit.getText().toString();
            NotificationCleanerBlackListActivity.filterApps(activity, query);
            AppUtils.hideKeyboard(activity);
        }
        // Returns true even when searchEdit is null, so the Enter press is consumed either way and
        // does not reach other handlers.
        return true;
    }
}
