/*
 * Keeps the notifications that the listener service takes off the status bar in
 * NotificationProvider, and posts one summary notification with id 17 whose tap opens
 * NotificationsCleanActivity. The service calls add for each taken notification and then show. The
 * cleaner screen reads the rows back with getAll and empties everything with clearAll. The number
 * in the summary comes from AggregationCache.packages, which add feeds, not from the stored rows.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.NotificationsCleanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of held notifications (NotificationProvider) and the one notification (id 17) that
 * stands for all of them and opens the cleaner.
 */
public final class NotificationAggregator {

    /**
     * Reads every stored row into a new NotificationItem, newest post time first; a null cursor
     * gives an empty list. getColumnIndexOrThrow throws when a column is missing, so these names
     * must match the table that NotificationProvider creates.
     */
    public static List<NotificationItem> getAll(Context context) {
        List<NotificationItem> items = new ArrayList<NotificationItem>();
        Cursor c = context.getContentResolver().query(NotificationProvider.CONTENT_URI, null, null, null, "time DESC");
        if (c != null) {
            while (c.moveToNext()) {
                NotificationItem item = new NotificationItem();
                item.key = c.getString(c.getColumnIndexOrThrow("key"));
                item.packageName = c.getString(c.getColumnIndexOrThrow("pkg"));
                item.notificationId = c.getInt(c.getColumnIndexOrThrow("id"));
                item.notificationTag = c.getString(c.getColumnIndexOrThrow("tag"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                item.text = c.getString(c.getColumnIndexOrThrow("text"));
                item.time = c.getLong(c.getColumnIndexOrThrow("time"));
                items.add(item);
            }
            c.close();
        }
        return items;
    }

    /**
     * Copies the key, package, id, tag, post time and the title and text extras into one row; a
     * title or text that is absent is stored as an empty string. The package is also recorded in
     * AggregationCache, which is what show counts.
     */
    static void add(Context context, StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        ContentValues values = new ContentValues();
        values.put("key", sbn.getKey());
        values.put("pkg", sbn.getPackageName());
        values.put("id", sbn.getId());
        values.put("tag", sbn.getTag());
        values.put("title", String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, "")));
        values.put("text", String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, "")));
        values.put("time", sbn.getPostTime());
        context.getContentResolver().insert(NotificationProvider.CONTENT_URI, values);
        AggregationCache.add(context, sbn.getPackageName());
    }

    public static void clearAll(Context context) {
        context.getContentResolver().delete(NotificationProvider.CONTENT_URI, null, null);
        // The in-memory map is emptied together with the rows, so no taken notification can still
        // be looked up by key after a clear.
        NotificationMonitorService.activeNotifications.clear();
        cancel(context);
    }

    /** Shows notification 17 with the number of held notifications, or removes it when none is held. */
    static void show(Context context) {
        int count = AggregationCache.packages.size();
        // With zero cached packages the summary is removed rather than posted with a count of
        // zero.
        if (count == 0) {
            cancel(context);
            return;
        }
        Intent intent = new Intent(context, NotificationsCleanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 17 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on
        // each call. Posting under the same id 17 replaces the earlier summary, so with 3 cached
        // packages the title is the string formatted with 3.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(context.getString(R.string.notification_aggregation_title, count))
                .setContentText(context.getString(R.string.notification_guide_msg))
                .setContentIntent(PendingIntent.getActivity(context, 17, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(17, notification);
    }

    public static void cancel(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(17);
    }
}
