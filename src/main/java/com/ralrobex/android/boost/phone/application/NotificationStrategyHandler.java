/*
 * Decides which local notification to post when the base library reports a strategy as ready. A
 * MemoryStrategy is first checked against a cooldown since the last clean, then one
 * clean-notification type is picked at random from candidates based on junk, apps and low-storage
 * conditions. A ProcessStrategy schedules delayed boost checks through RetryHelper and overheat
 * checks, and may post the low-battery notice 121. Results go back to the strategy as onShown or
 * state 0; any other strategy, or one whose setting is off, gets state 0.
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
import com.ralrobex.android.boost.phone.activity.BoostActivity;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.notification.CleanNotification;
import com.ralrobex.android.boost.phone.notification.OverheatNotification;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.fw.basemodules.StrategyNotificationListener;
import com.fw.basemodules.ad.strategy.AdStrategy;
import com.fw.basemodules.notice.strategy.impl.MemoryStrategy;
import com.fw.basemodules.notice.strategy.impl.ProcessStrategy;
import com.fw.basemodules.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class NotificationStrategyHandler implements StrategyNotificationListener {

    final Context context;

    NotificationStrategyHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onStrategyReady(AdStrategy adStrategy) {
        long lastShowTime;

        // Both settings default to true, so a missing preference counts as enabled.
        boolean isEnabledMemory = PrefsHelper.getInstance(context).getBoolean("MEMORY_MESSAGE_SETTING", true);
        boolean isEnabledApplication = PrefsHelper.getInstance(context).getBoolean("PROCESS_MESSAGE_SETTING", true);

        if (adStrategy instanceof MemoryStrategy && isEnabledMemory) {
            // For example, with an interval of 3,600,000 ms and the last clean 10 minutes ago, the
            // strategy is on cooldown and gets state 0; a missing key reads as 0, so the elapsed
            // time is huge and there is no cooldown.
            boolean isOnCooldown = context != null && adStrategy != null
                    && System.currentTimeMillis() - context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                    .getLong("clean_complete_last_time", 0L) < adStrategy.getInterval();

            if (isOnCooldown) {
                adStrategy.state = 0;
            } else {
                boolean shown;
                // Nothing is offered while notice 119 is showing and was last shown today.
                if (BoostNotificationManager.isShowing(context, 119)
                        && AppUtils.isSameDay(BoostNotificationManager.getLastShowTime(context, 119), System.currentTimeMillis())) {
                    shown = false;
                } else {
                    // Candidate notification types; one of them is picked at random.
                    List<Integer> types = new ArrayList<>();
                    long lastJunkTime = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                            .getLong("last_time_of_showing_junk_notification", 0L);
                    if (!AppUtils.isSameDay(System.currentTimeMillis(), lastJunkTime)) {
                        // Types are added in pairs at the front and back; with junk and apps both
                        // eligible the list is [41, 21, 11, 12, 22, 42], and each entry has a
                        // 1-in-6 chance.
                        types.add(0, 11);
                        types.add(12);
                        types.add(0, 21);
                        types.add(22);
                    }
                    if (CleanNotification.canShowAppNotification(context)) {
                        types.add(0, 41);
                        types.add(42);
                    }
                    boolean isLowStorage = false;
                    long[] storageSizes = AppUtils.getStorageStats();
                    // A zero total size is skipped to avoid dividing by zero.
                    if (storageSizes[0] != 0L) {
                        // Example: total 32,000,000,000 and used 28,000,000,000 give 0.875, which
                        // reaches the 0.85 threshold.
                        double usedRatio = (double) storageSizes[1] / storageSizes[0];
                        if (usedRatio >= 0.85) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The truncated percent is stored (0.875 becomes 87) even when the
                            // low-storage notice was already shown today, since the same-day check
                            // comes afterwards.
                            editor.putInt("scanned_used_storage_percent", (int) (usedRatio * 100.0));
                            editor.commit();
                            long lastLowStorageTime = sharedPreferences.getLong("last_time_of_showing_low_storage_notification", 0L);
                            isLowStorage = !AppUtils.isSameDay(System.currentTimeMillis(), lastLowStorageTime);
                        }
                    }
                    if (isLowStorage) {
                        types.add(0, 51);
                        types.add(52);
                    }
                    shown = types.isEmpty() ? false
                            : types.size() == 1
                            ? CleanNotification.show(context, types.get(0))
                            : CleanNotification.show(context, types.get(new Random().nextInt(types.size())));
                }
                // The outcome is reported back: onShown on success, otherwise state 0 so the
                // strategy can be offered again.
                if (shown) {
                    adStrategy.onShown();
                } else {
                    adStrategy.state = 0;
                }
            }
        } else if (adStrategy instanceof ProcessStrategy && isEnabledApplication) {
            // When 119 has never been shown, the default of -1 makes the elapsed time huge, so the
            // two-minute gate passes.
            lastShowTime = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).getLong("show_notification_time_119", -1L);
            long delay = System.currentTimeMillis() - lastShowTime;

            // Boost checks need at least 120 seconds since notice 119 was last shown; otherwise
            // this block leaves the strategy's state unchanged.
            if (delay / 1000 >= 120) {
                // A null context or strategy also counts as due, which sends the call straight to
                // scheduling.
                boolean isBoostDue = context == null || adStrategy == null
                        || System.currentTimeMillis() - AppUtils.getLastShortcutBoostCleanTime(context) >= adStrategy.getInterval();
                if (isBoostDue) {
                    // Starts up to three boost attempts, two minutes apart, through
                    // DelayedRetryRunnable.
                    RetryHelper.scheduleCheck(context, adStrategy, 3);
                } else {
                    adStrategy.state = 0;
                }
            }

            // The overheat check runs whatever the boost gate decided, so the same strategy can
            // get state 0 here after a boost retry was scheduled.
            boolean isOverheatCoolDown = context != null && adStrategy != null
                    && System.currentTimeMillis() - AppUtils.getLastCpuCoolerTime(context) < adStrategy.getInterval();
            if (isOverheatCoolDown) {
                adStrategy.state = 0;
            } else {
                OverheatNotification.scheduleCheck(context, adStrategy, 3);
            }

            // Low battery notification, at most once a day and not while charging.
            float batteryLevel = AppUtils.getBatteryPercent(context);
            // The battery level must not exceed 20, so 20.0 qualifies and 20.5 does not; the
            // notice is also skipped while charging, while 121 is showing, or if it was shown
            // today.
            boolean showBatteryNotification = !BoostNotificationManager.isShowing(context, 121)
                    && !AppUtils.isPluggedIn(context)
                    && !(batteryLevel > 20.0F)
                    && !AppUtils.isSameDay(BoostNotificationManager.getLastShowTime(context, 121), System.currentTimeMillis());
            if (showBatteryNotification) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.drawable.ic_notification_small_battery);
                builder.setAutoCancel(true);
                Intent intent = new Intent(context, BoostActivity.class);
                intent.putExtra("from_notification", "121");
                intent.putExtra("ignore_time", true);
                // Request code 0 with FLAG_UPDATE_CURRENT; the boost notice 120 uses a code of its
                // own, so its extras do not replace these.
                builder.mContentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setTicker(BoostNotificationManager.getTickerText(context, 121));
                Notification notification = builder.build();
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                // The overheat layout is reused: the title is blanked and the temperature slot
                // shows the truncated battery percent, so 15.7 displays as "15%".
                RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
                contentView.setTextViewText(R.id.title, "");
                contentView.setTextViewText(R.id.pre_title, context.getString(R.string.extend_battery_notification_title));
                contentView.setTextViewText(R.id.temperature, (int) batteryLevel + "%");
                contentView.setTextViewText(R.id.msg, context.getString(R.string.extend_battery_notification_msg));
                contentView.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_battery_1);
                contentView.setTextViewText(R.id.button, context.getString(R.string.extend));
                notification.contentView = contentView;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    notification.priority = Notification.PRIORITY_MAX;
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(121, notification);
                // Saving the show time and the showing flag makes the next call's same-day and
                // showing checks block a second battery notice.
                BoostNotificationManager.saveShowTime(context, 121);
                BoostNotificationManager.setShowing(context, 121, true);
            }
        } else {
            // Any other strategy type, or a memory or process strategy whose setting is off, is
            // reset to state 0.
            adStrategy.state = 0;
        }
    }
}
