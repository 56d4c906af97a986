/*
 * Keeps per-id notification bookkeeping in the boost_notification preferences: a showing_<id> flag
 * and a show_time_<id> timestamp. Posters set both after they notify. The delete intent built here
 * sends a dismissal to NotificationBroadcastReceiver, which clears the flag. isShowing reads the
 * flag back, and on API 23 and later it trusts the flag only while the system still lists that id.
 */
package com.ralrobex.android.boost.phone.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.ralrobex.android.boost.phone.R;

/**
 * Bookkeeping of the app's notices by notification id: whether each is showing and when it was
 * last shown, kept in the "boost_notification" prefs and checked against the status bar.
 */
public final class BoostNotificationManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("boost_notification", Context.MODE_PRIVATE);
    }

    /** Shown by the app and still on the status bar (API 23 on): a notice tapped or swiped away is not showing. */
    public static boolean isShowing(Context context, int id) {
        boolean showing = prefs(context).getBoolean("showing_" + id, false);
        // getActiveNotifications needs API 23, so below that level the stored flag is returned as
        // it is. The loop matches only the id and does not compare tags.
        if (showing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showing = false;
            for (StatusBarNotification shown : ((NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
                showing |= shown.getId() == id;
            }
        }
        return showing;
    }

    public static void setShowing(Context context, int id, boolean showing) {
        prefs(context).edit().putBoolean("showing_" + id, showing).apply();
    }

    public static long getLastShowTime(Context context, int id) {
        // Returns 0 when the id has never been shown.
        return prefs(context).getLong("show_time_" + id, 0);
    }

    public static void saveShowTime(Context context, int id) {
        prefs(context).edit().putLong("show_time_" + id, System.currentTimeMillis()).apply();
    }

    public static CharSequence getTickerText(Context context, int id) {
        // Every id gets the app name as its ticker; the id is not used.
        return context.getString(R.string.app_name);
    }

    /** When the user dismisses notice id, NotificationBroadcastReceiver clears its showing flag. */
    public static PendingIntent createDeleteIntent(Context context, int id) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_deleted");
        intent.putExtra("id", id);
        // Using the id as the request code gives each notice its own pending intent, because
        // intents that differ only in their extras would otherwise share one.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Removes notice id from the status bar and records whether it is still showing. */
    public static void cancelNotification(Context context, int id, boolean showing) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        setShowing(context, id, showing);
    }

    public static void update(Context context, int id, boolean showing) {
        // Only cancels the notice and records the flag; the caller decides the flag's value.
        cancelNotification(context, id, showing);
    }
}
