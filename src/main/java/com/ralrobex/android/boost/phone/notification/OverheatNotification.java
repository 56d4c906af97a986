/*
 * Shows the overheat notification and drives a chain of delayed temperature checks. scheduleCheck
 * posts an OverheatRetryTask, whose OverheatCheckCallback either calls showNotification or calls
 * scheduleCheck again with one fewer retry. The chain ends when a notification is shown, the
 * screen is off, or retries reach zero. showNotification and the callback share two
 * SharedPreferences timestamps that limit the notification to two per day.
 */
package com.ralrobex.android.boost.phone.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.CpuCoolerActivity;
import com.ralrobex.android.boost.phone.util.LaunchAdController;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.fw.basemodules.ad.strategy.AdStrategy;

public final class OverheatNotification {
    // Checks the temperature again after five minutes while retries remain.
    public static void scheduleCheck(Context context, AdStrategy adStrategy, int retries) {
        if (retries > 0) {
            // new Handler() binds to the calling thread's Looper, so the caller must be on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new OverheatRetryTask(context, adStrategy, retries), 300000);
        } else {
            // State 0 marks the check chain as finished once the retries run out.
            adStrategy.state = 0;
        }
    }

    /**
     * Returns false only for types other than 11 and 12. For those two types it posts notification
     * 110 and records the time it was shown.
     */
    static boolean showNotification(final Context context, final int type, int temperature) {
        RemoteViews remoteViews;
        switch (type) {
            case 11:
            case 12:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
                if (type == 11) {
                    remoteViews.setTextViewText(R.id.title, context.getString(R.string.overheat_notification_title_1));
                    remoteViews.setTextViewText(R.id.msg, context.getString(R.string.overheat_notification_msg_1));
                } else {
                    remoteViews.setTextViewText(R.id.title, context.getString(R.string.overheat_notification_title_2));
                    remoteViews.setTextViewText(R.id.msg, context.getString(R.string.overheat_notification_msg_2));
                }
                // The caller truncates the reading to an int, so a reading of 61.8 degrees shows
                // as 61℃.
                remoteViews.setTextViewText(R.id.temperature, temperature + "℃");
                remoteViews.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_overheat_1);
                remoteViews.setTextViewText(R.id.button, context.getString(R.string.cool));
                break;
            default:
                remoteViews = null;
                break;
        }
        if (remoteViews == null) {
            return false;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification_small_cooler);
        builder.setAutoCancel(true);
        Intent intent = new Intent(context, CpuCoolerActivity.class);
        intent.putExtra("target", "cooler");
        // The extra "110_11" or "110_12" records which notification and type opened the activity.
        // The same string is logged below.
        intent.putExtra("from_notification", "110_" + type);
        LaunchAdController.preloadSplashAd(context, intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent for this activity
        // gets the new extras, so the latest type wins.
        builder.mContentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(BoostNotificationManager.createDeleteIntent(context, 110));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.priority = Notification.PRIORITY_MAX;
        }
        // contentView is set on the built notification, replacing the layout that build() chose,
        // so the custom RemoteViews is what appears.
        notification.contentView = remoteViews;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(110, notification);
        StatsReporter.logNotificationShow(context, "cooler_notice", "110_" + type);
        SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        String key = null;
        long lastShown1 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_1", 0);
        long lastShown2 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_2", 0);
        // Records the time in the first of the two daily slots not yet used today.
        if (!AppUtils.isSameDay(System.currentTimeMillis(), lastShown1)) {
            key = "last_time_of_showing_overheat_notification_1";
        } else if (!AppUtils.isSameDay(System.currentTimeMillis(), lastShown2)) {
            key = "last_time_of_showing_overheat_notification_2";
        }
        // key stays null when both slots already hold today's time, and then nothing is written.
        // The callback does not call this method in that case.
        if (key != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(key, System.currentTimeMillis());
            // commit() writes synchronously, so the callback's next read already sees this time.
            edit.commit();
        }
        return true;
    }
}
