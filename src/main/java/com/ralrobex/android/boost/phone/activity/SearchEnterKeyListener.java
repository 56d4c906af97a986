package com.ralrobex.android.boost.phone.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class SearchEnterKeyListener implements android.view.View.OnKeyListener {
    final NotificationCleanerBlackListActivity activity;


    SearchEnterKeyListener(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        // Only Enter on key down is handled (action 0 is ACTION_DOWN, code 66 is KEYCODE_ENTER).
        // Everything else passes through.
        if (keyevent.getAction() != 0 || i != 66) {
            return false;
        }
        if (activity.searchEdit != null) {
            String s = activity.searchEdit.getText().toString();
            NotificationCleanerBlackListActivity.filterApps(activity, s);
            AppUtils.hideKeyboard(activity);
        }
        // Consumed even when searchEdit is null, so Enter never reaches the field.
        return true;
    }
}
