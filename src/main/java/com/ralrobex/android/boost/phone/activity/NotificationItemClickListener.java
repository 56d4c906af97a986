/*
 * Opens one notification row on click. It removes the notification through AggregationSettings
 * with the last flag set to true, drops the row from the adapter, lowers the activity's
 * notification count, logs the open and closes the activity when the count reaches zero.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationItem;
import com.ralrobex.android.boost.phone.util.StatsReporter;

final class NotificationItemClickListener implements View.OnClickListener {
    final NotificationsAdapter adapter;
    final int position;
    final NotificationItem item;
    NotificationItemClickListener(NotificationsAdapter adapter, int position, NotificationItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored while the clean-all flow is running.
        if (adapter.activity.cleaningInProgress) {
            return;
        }
        // position was fixed at bind time; after removals it can be past the end. For example,
        // position 3 with 3 items left (last index 2) returns here.
        if (position > adapter.items.size() - 1) {
            return;
        }
        AggregationSettings.removeNotification(adapter.activity,
                item.packageName,
                item.notificationId, 
                item.notificationTag, 
                item.time, 
                true);
        adapter.items.remove(position);
        adapter.activity.notificationCount--;
        adapter.notifyDataSetChanged();
        StatsReporter.logNotificationAggregation(adapter.activity, "open_intercepted_notification", item.packageName);
        // The count includes the guide row when one is present, as NotificationsLoadTask sets it.
        if (adapter.activity.notificationCount == 0) {
            adapter.activity.finish();
        }
    }
}
