/*
 * Builds and posts notification 120, naming the other running process that uses the most memory.
 * show first returns if BoostNotificationManager reports the notice as showing. It then measures
 * each process's PSS, resolves a label and fills a custom layout. After posting, it logs the show
 * and records the show time and showing flag for id 120; the next call's check reads that flag.
 */
package com.ralrobex.android.boost.phone.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.BoostActivity;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.StatsReporter;

import java.util.List;

/**
 * The boost notice (id 120): names the running app that uses the most memory, and a tap boosts
 * it. Nothing is shown while the notice is up or when no other app runs.
 */
public final class BoostNotification {

    public static boolean show(Context context) {
        if (BoostNotificationManager.isShowing(context, 120)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which the check below guards. If nothing is
        // found, packageName stays null and no notice is posted.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String packageName = null;
        long memory = 0;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Skips this app's own main process, matched by process name.
                if (process.processName.equals(context.getPackageName())) {
                    continue;
                }
                // getTotalPss is in kilobytes, and multiplying by 1024L gives bytes as a long:
                // 51200 KB becomes 52428800 bytes. One memory query is made per process.
                long pss = activityManager.getProcessMemoryInfo(new int[]{process.pid})[0].getTotalPss() * 1024L;
                // The null test takes the first process even if its PSS is zero. After that, only
                // a strictly larger value replaces it, so on a tie the earlier process is kept.
                if (packageName == null || pss > memory) {
                    packageName = process.processName;
                    memory = pss;
                }
            }
        }
        if (packageName == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // The process name is used as a package name. When no package matches, as with a process
        // name that has a colon suffix, the label stays the raw name.
        CharSequence label = packageName;
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
        contentView.setTextViewText(R.id.title, context.getString(R.string.boost_notification_title, label));
        contentView.setTextViewText(R.id.msg, context.getString(R.string.boost_notification_msg));
        contentView.setTextViewText(R.id.temperature, AppUtils.formatSize(memory));
        contentView.setImageViewResource(R.id.icon_big, R.drawable.ic_guide_booster);
        contentView.setTextViewText(R.id.button, context.getString(R.string.boost));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setAutoCancel(true);
        Intent intent = new Intent(context, BoostActivity.class);
        intent.putExtra("from_notification", "120");
        intent.putExtra("selected_package", packageName);
        // Request code 120 with FLAG_UPDATE_CURRENT keeps one pending intent for this notice, and
        // each show overwrites its selected_package extra.
        builder.mContentIntent = PendingIntent.getActivity(context, 120, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(BoostNotificationManager.createDeleteIntent(context, 120));
        builder.setTicker(BoostNotificationManager.getTickerText(context, 120));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.priority = Notification.PRIORITY_MAX;
        notification.contentView = contentView;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(120, notification);
        StatsReporter.logNotificationShow(context, "boost_notice", "120");
        BoostNotificationManager.saveShowTime(context, 120);
        BoostNotificationManager.setShowing(context, 120, true);
        return true;
    }
}
