/*
 * Loads the notification list for the clean screen. onStart shows progress and loadNotifications
 * builds the item list. onResult then sets notificationCount, picks the list or the empty layout,
 * fills the adapter and clears cleaningInProgress before calling onNotificationsLoaded.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.notification.aggregation.NotificationAggregator;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationItem;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

final class NotificationsLoadTask extends BackgroundTask {
    final NotificationsCleanActivity activity;
    NotificationsLoadTask(NotificationsCleanActivity activity){
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void onResult(Object result) {
        List<NotificationItem> notifications = (List<NotificationItem>) result;
        // A null result counts as zero. The guide entry counts too: first use with 2 real
        // notifications gives a count of 3.
        activity.notificationCount = notifications == null ? 0 : notifications.size();
        activity.progressLayout.setVisibility(View.GONE);
        if (activity.notificationCount == 0) {
            activity.listLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            NotificationsAdapter adapter = activity.adapter;
            // Items are replaced in place, so the adapter keeps the same list instance.
            adapter.items.clear();
            adapter.items.addAll(notifications);
            activity.adapter.notifyDataSetChanged();
        }
        // This is reset on every load, including the empty case, so taps and the clean button work
        // again.
        activity.cleaningInProgress = false;
        activity.onNotificationsLoaded();
    }

    @Override
    protected final Object runInBackground() {
        return loadNotifications();
    }

    @Override
    protected final void onStart() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private List<NotificationItem> loadNotifications() {
        List<NotificationItem> notifications = new ArrayList<NotificationItem>();
        // On first use a guide entry is shown at the top of the list
        if (activity.firstTimeUse) {
            NotificationItem dummyItem = new NotificationItem();
            dummyItem.key = "SSSS_GUIDE_ITEM_KEY";
            dummyItem.time = System.currentTimeMillis();
            notifications.add(dummyItem);
        }
        List<NotificationItem> realItems;
        // Any exception from getAll is dropped, leaving only the guide entry if there is one; a
        // null list adds nothing.
        try {
            realItems = NotificationAggregator.getAll(activity);
            if (realItems != null) {
                notifications.addAll(realItems);
            }
        } catch (Exception e) {}

        // Example: 5 entries outside first use (5 > 4) call maybeInsertCleanerGuide, while 4 or
        // fewer, or first use, do not. Nothing from that call is added to this list.
        if (notifications.size() > 4 && !activity.firstTimeUse) {
            activity.maybeInsertCleanerGuide();
        }
        return notifications;
    }
}
