/*
 * Opens the notification cleaner from the tools page. When AggregationSettings reports the feature
 * enabled and notification access granted, it goes straight to NotificationsCleanActivity.
 * Otherwise it opens the guide screen with page_from set to tools_page.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.NotificationCleanerGuideActivity;
import com.ralrobex.android.boost.phone.activity.NotificationsCleanActivity;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;

final class NotificationToolClickListener implements View.OnClickListener {
    final ToolsFragment host;
    
    NotificationToolClickListener(ToolsFragment host) {
        super();
        this.host = host;
    }
    
    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPref = host.getContext().getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        // Every click marks the tool as used in the mysecurity preferences before routing,
        // whichever screen opens.
        sharedPref.edit().putBoolean("never_used_notification_clean", false).apply();

        if (AggregationSettings.isEnabled(host.getActivity())
                && AggregationSettings.hasNotificationAccess(host.getActivity())) {
            host.startActivity(new Intent(host.getActivity(), NotificationsCleanActivity.class));
        } else {
            Intent intent = new Intent(host.getContext(), NotificationCleanerGuideActivity.class);
            intent.putExtra("page_from", "tools_page");
            host.startActivity(intent);
        }
    }
}
