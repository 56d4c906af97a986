/*
 * Static helpers for the notification cleaner: its on/off flag in the mysecurity prefs, a check
 * for notification access, removal of one held notification, and a rebuild of AggregationCache
 * from the store. A removal clears the row from NotificationProvider, the entry from the in-memory
 * active map and one cache entry. Each change ends with NotificationAggregator.show, so
 * notification 17 is redrawn with the new count.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.app.PendingIntent;
import android.content.Context;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification cleaner's switch, and whether the user granted this app notification access.
 */
public final class AggregationSettings {

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .getBoolean("notification_aggregation_enabled", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_aggregation_enabled", enabled).apply();
    }

    /** True when the system lists one of this app's notification listeners as enabled. */
    public static boolean hasNotificationAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting lists component names as package/class. Matching the package plus "/" stops
        // "com.foo" from matching "com.foobar/Svc". A null setting means no listener is enabled.
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    /**
     * Drops one held notification from the store; with open, also sends its content intent as a
     * tap on it would have.
     */
    public static void removeNotification(Context context, String packageName, int id, String tag, long time, boolean open) {
        // Rows are matched by package, id and post time; the tag is compared only for the
        // in-memory entries below.
        context.getContentResolver().delete(NotificationProvider.CONTENT_URI, "pkg = ? AND id = ? AND time = ?",
                new String[] {packageName, String.valueOf(id), String.valueOf(time)});
        // The loop runs over a copy, so entries can be removed from the map inside it without a
        // ConcurrentModificationException.
        for (StatusBarNotification sbn : new ArrayList<StatusBarNotification>(NotificationMonitorService.activeNotifications.values())) {
            if (sbn.getPackageName().equals(packageName) && sbn.getId() == id && TextUtils.equals(sbn.getTag(), tag)
                    && sbn.getPostTime() == time) {
                NotificationMonitorService.activeNotifications.remove(sbn.getKey());
                if (open && sbn.getNotification().contentIntent != null) {
                    try {
                        // A pending intent that was already cancelled throws CanceledException,
                        // which is ignored; the entry is still removed.
                        sbn.getNotification().contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                    }
                }
            }
        }
        AggregationCache.remove(context, packageName);
        NotificationAggregator.show(context);
    }

    /** Rebuilds the cache and notification 17 from the store, after rows were deleted elsewhere. */
    public static void refresh(Context context) {
        // Each add saves the whole list again, so a rebuild from n rows writes the prefs n times.
        AggregationCache.clear(context);
        for (NotificationItem item : NotificationAggregator.getAll(context)) {
            AggregationCache.add(context, item.packageName);
        }
        NotificationAggregator.show(context);
    }

    /** The notification white list last downloaded (AppListManager keeps it as KEY_NOTIFICATION_WHITE_LIST). */
    public static List<String> getDefaultNotificationWhiteList(Context context) {
        List<String> list = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                    .getString("KEY_NOTIFICATION_WHITE_LIST", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
        }
        return list;
    }
}
