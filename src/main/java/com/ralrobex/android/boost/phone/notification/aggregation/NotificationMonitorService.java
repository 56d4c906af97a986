/*
 * Listens for posted notifications and, when aggregation is enabled, removes the clearable ones
 * from intercepted packages, keeping them by key and queuing them. A main-thread handler then
 * writes the queued ones through NotificationAggregator.add and refreshes the summary with show.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.ralrobex.android.boost.phone.model.AppsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * While the cleaner is on, takes the notifications of apps marked to intercept off the status bar.
 * activeNotifications keeps each by key (to open it later); pendingNotifications holds the ones
 * not yet written to the store.
 */
public class NotificationMonitorService extends NotificationListenerService {

    /**
     * Shared with NotificationAggregator.clearAll, which empties it.
     */
    public static Map<String, StatusBarNotification> activeNotifications = new HashMap<String, StatusBarNotification>();
    public static List<StatusBarNotification> pendingNotifications = new ArrayList<StatusBarNotification>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable storePending = new Runnable() {
        @Override
        public void run() {
            // Posts that arrive before this runs are written in one pass, followed by a single
            // show call; the loop walks a copy of the list.
            for (StatusBarNotification sbn : new ArrayList<StatusBarNotification>(pendingNotifications)) {
                NotificationAggregator.add(NotificationMonitorService.this, sbn);
            }
            pendingNotifications.clear();
            NotificationAggregator.show(NotificationMonitorService.this);
        }
    };

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The cheaper checks come first, so the provider query in isIntercepted runs only for
        // enabled, clearable notifications.
        if (!AggregationSettings.isEnabled(this) || !sbn.isClearable() || !isIntercepted(sbn.getPackageName())) {
            return;
        }
        cancelNotification(sbn.getKey());
        activeNotifications.put(sbn.getKey(), sbn);
        pendingNotifications.add(sbn);
        // Removing before posting keeps at most one storePending waiting, so a burst of three
        // notifications ends in one run.
        handler.removeCallbacks(storePending);
        handler.post(storePending);
    }

    private boolean isIntercepted(String packageName) {
        Cursor c = getContentResolver().query(AppsProvider.CONTENT_URI, new String[] {"APP_IS_INTERCEPT_NOTIFICATION"},
                "PACKAGE_NAME=?", new String[] {packageName}, null);
        if (c == null) {
            return false;
        }
        // False when the package has no row or its flag is anything but 1.
        boolean intercepted = c.moveToFirst() && c.getInt(0) == 1;
        c.close();
        return intercepted;
    }
}
