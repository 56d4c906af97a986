/*
 * Clears the search box of the notification cleaner app list when its delete icon is tapped.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class BlackListClearSearchListener implements android.view.View.OnClickListener {
    final NotificationCleanerBlackListActivity activity;


    BlackListClearSearchListener(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    /**
     * Empties the field and reapplies the filter with an empty query.
     */
    public final void onClick(View view) {
        activity.searchEdit.setText("");
        // An empty query makes queryApps drop the name filter, so every installed app except this
        // one is listed again.
        NotificationCleanerBlackListActivity.filterApps(activity, "");
    }
}
