/*
 * Watches the blacklist search box. After each edit it filters the app list again with the whole
 * current text of searchEdit, and while typing it shows the clear button only when the text is not
 * empty.
 */
package com.ralrobex.android.boost.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BlackListSearchWatcher implements TextWatcher {
    final NotificationCleanerBlackListActivity activity;


    BlackListSearchWatcher(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    public final void afterTextChanged(Editable editable) {
        NotificationCleanerBlackListActivity.filterApps(activity, activity.searchEdit.getText().toString());
    }

    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        if (charsequence.length() > 0) {
            activity.searchDelete.setVisibility(View.VISIBLE);
            return;
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space, so the search field does
            // not shift when the button hides.
            activity.searchDelete.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
