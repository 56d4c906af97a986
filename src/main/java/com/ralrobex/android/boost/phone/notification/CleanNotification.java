/*
 * Posts notification 119 in one of three variants, picked from the type's tens digit; all share
 * one custom layout, icon and Clean button. show fills the title, message and size or percent text
 * for the variant, and a tap opens CleanActivity with the type in from_notification. After
 * posting, it records the show time and showing flag through BoostNotificationManager, and stamps
 * both the variant's own key and a shared 119 time in the mysecurity prefs. canShowAppNotification
 * compares the app variant's key with now.
 */
package com.ralrobex.android.boost.phone.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.CleanActivity;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.StatsReporter;

/**
 * The clean notice (id 119) of the memory strategy: junk (types 11, 12, 21, 22), apps (41, 42) or
 * low storage (51, 52), each at most once a day. A tap opens the junk clean screen.
 */
public final class CleanNotification {

    public static boolean canShowAppNotification(Context context) {
        long lastTime = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .getLong("last_time_of_showing_app_notification", 0L);
        return !AppUtils.isSameDay(System.currentTimeMillis(), lastTime);
    }

    public static boolean show(Context context, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
        String key;
        // Integer division keeps the tens digit: 11 and 22 give 1 and 2 (junk), 41 gives 4 (apps)
        // and 52 gives 5 (storage). A type of 31 or 7 gives 3 or 0 and returns false before
        // anything is built or posted.
        switch (type / 10) {
            case 1:
            case 2:
                key = "last_time_of_showing_junk_notification";
                contentView.setTextViewText(R.id.title, context.getString(R.string.junk_notification_title));
                contentView.setTextViewText(R.id.msg, context.getString(R.string.junk_notification_msg));
                long junkSize = AppUtils.getScannedJunkSize(context);
                // A scanned size of zero or less leaves the size text blank instead of showing a
                // zero size.
                contentView.setTextViewText(R.id.temperature, junkSize > 0 ? AppUtils.formatSize(junkSize) : "");
                break;
            case 4:
                key = "last_time_of_showing_app_notification";
                contentView.setTextViewText(R.id.title, context.getString(R.string.app_notification_title));
                contentView.setTextViewText(R.id.msg, context.getString(R.string.app_notification_msg));
                break;
            case 5:
                key = "last_time_of_showing_low_storage_notification";
                contentView.setTextViewText(R.id.title, context.getString(R.string.low_storage_notification_title));
                contentView.setTextViewText(R.id.msg, context.getString(R.string.low_storage_notification_msg));
                // With no stored scan, the percent reads 0 and shows as "0%".
                contentView.setTextViewText(R.id.temperature, sharedPreferences.getInt("scanned_used_storage_percent", 0) + "%");
                break;
            default:
                return false;
        }
        contentView.setImageViewResource(R.id.icon_big, R.drawable.ic_guide_junk_clean);
        contentView.setTextViewText(R.id.button, context.getString(R.string.clean));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setAutoCancel(true);
        Intent intent = new Intent(context, CleanActivity.class);
        intent.putExtra("from_notification", "119_" + type);
        // Request code 0 with FLAG_UPDATE_CURRENT means each show rewrites the from_notification
        // extra on the one pending intent kept under that code.
        builder.mContentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(BoostNotificationManager.createDeleteIntent(context, 119));
        builder.setTicker(BoostNotificationManager.getTickerText(context, 119));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.priority = Notification.PRIORITY_MAX;
        notification.contentView = contentView;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(119, notification);
        StatsReporter.logNotificationShow(context, "clean_notice", "119_" + type);
        BoostNotificationManager.saveShowTime(context, 119);
        BoostNotificationManager.setShowing(context, 119, true);
        // The process strategy waits two minutes after this notice before its boost notice.
        sharedPreferences.edit().putLong(key, System.currentTimeMillis())
                .putLong("show_notification_time_119", System.currentTimeMillis()).commit();
        return true;
    }
}
