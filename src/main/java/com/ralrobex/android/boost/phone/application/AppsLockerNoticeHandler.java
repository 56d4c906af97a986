/*
 * Posts the apps-locker promotion notice when the base library hands over an AppsLockerStrategy
 * and the locker is not yet set up. It reads the "mysecurity" preferences to check the setup flag
 * and a running count of notices already shown. If fewer than three have been shown, it builds a
 * custom notification with id 115 that opens AppsStatusManagerActivity on its apps-locker page.
 * After posting, it logs the show and stores the show time and the incremented count.
 */
package com.ralrobex.android.boost.phone.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.AppsStatusManagerActivity;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.notification.LockerNotification;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.fw.basemodules.AppsLockerListener;
import com.fw.basemodules.ad.strategy.AdStrategy;
import com.fw.basemodules.notice.strategy.impl.AppsLockerStrategy;

final class AppsLockerNoticeHandler implements AppsLockerListener {

    final Context context;

    AppsLockerNoticeHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onAppsLockerStrategy(AdStrategy adStrategy) {
        RemoteViews bigContentView;
        RemoteViews smallContentView;
        Notification notification;
        // Only an AppsLockerStrategy is handled; any other strategy returns at once without its
        // state being touched.
        if (adStrategy instanceof AppsLockerStrategy) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
            // The locker counts as active only when the setup flag is true and usage access is
            // granted; a missing flag defaults to false, so a fresh install is treated as not set
            // up.
            boolean active = sharedPreferences.getBoolean("apps_locker_initialized", false)
                    && UsageAccessHelper.isUsageAccessGranted(context);
            if (!active) {
                int showedAppsLockerCount = sharedPreferences.getInt("total_showed_apps_locker_count", 0);
                // This caps the notice at three shows in total: stored counts 0, 1 and 2 pass, and
                // the third show writes 3, which blocks every later call.
                if (showedAppsLockerCount < 3) {
                    // The view built with true becomes the collapsed contentView and the one built
                    // with false becomes the expanded bigContentView.
                    smallContentView = LockerNotification.createRemoteViews(context, true);
                    bigContentView = LockerNotification.createRemoteViews(context, false);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(R.drawable.ic_notification_small);
                    builder.setAutoCancel(true);
                    Intent intent = new Intent(context, AppsStatusManagerActivity.class);
                    // These extras tell the activity which page and target to open, and record id
                    // 115 as the source of the launch.
                    intent.putExtra("PAGE_TARGET", 2);
                    intent.putExtra("target", "apps_locker");
                    intent.putExtra("from_notification", "115");
                    // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending
                    // intent keeps its identity but gets these extras.
                    builder.mContentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setTicker(BoostNotificationManager.getTickerText(context, 115));
                    notification = builder.build();
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    // The priority field exists only from Jelly Bean (API 16), so older devices
                    // skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        notification.priority = Notification.PRIORITY_MAX;
                    }
                    notification.contentView = smallContentView;
                    // Expanded views also need API 16; when the big view is null, only the
                    // collapsed layout is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && bigContentView != null) {
                        notification.bigContentView = bigContentView;
                    }
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Posting under the fixed id 115 replaces any earlier apps-locker notice
                    // instead of stacking a second one.
                    notificationManager.notify(115, notification);
                    StatsReporter.logNotificationShow(context, "app_locker_notice", "115");
                    // Record notification show time.
                    sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putLong("last_time_of_showing_apps_locker_notification", System.currentTimeMillis()).commit();

                    // The count is written from the value read before posting, so a stored 2
                    // becomes 3 here and ends further notices.
                    sharedPreferences.edit().putInt("total_showed_apps_locker_count", showedAppsLockerCount + 1).commit();
                }
            }
        }
    }
}
