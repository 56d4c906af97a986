/*
 * Promotes the smart lock screen when the base library offers a SmartLock strategy and the lock
 * screen is not yet enabled. It posts notification 116, whose tap sends an "open_smart_lock"
 * broadcast to NotificationBroadcastReceiver, and logs the show to both stats helpers. It also
 * adds a LockChargeFloatWindow directly to the window manager and arms its handler to hide it
 * after a delay. The strategy is then marked shown; if the lock screen is already enabled, its
 * state is reset to 0.
 */
package com.ralrobex.android.boost.phone.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.notification.NotificationBroadcastReceiver;
import com.ralrobex.android.boost.phone.notification.overlay.LockChargeFloatWindow;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.fw.basemodules.SmartLockListener;
import com.fw.basemodules.ad.strategy.AdStrategy;
import com.fw.basemodules.util.AdStateChecker;

final class SmartLockNoticeHandler implements SmartLockListener {
    final Context context;

    SmartLockNoticeHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onSmartLockStrategy(AdStrategy adStrategy) {
        // The guide is shown only while the lock screen is disabled; the else branch resets the
        // state.
        if (!AdStateChecker.isLockScreenEnabled(this.context)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setAutoCancel(true);

            // A custom layout supplies the title, message and both icons, in place of the standard
            // notification text.
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_float_smart_lock);
            contentView.setTextViewText(R.id.title, context.getString(R.string.smart_lock_notify_title));
            contentView.setTextViewText(R.id.msg, context.getString(R.string.smart_lock_notify_msg));

            contentView.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_smart_lock);
            contentView.setImageViewResource(R.id.icon_right, R.drawable.ic_notify_smart_lock_right);

            builder.setContent(contentView);


            Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
            intent.setAction("open_smart_lock");

            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching broadcast pending
            // intent; the action tells the receiver to open smart lock.
            builder.mContentIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setTicker(BoostNotificationManager.getTickerText(context, 116));

            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            // The priority field is available only from Jelly Bean (API 16).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.priority = Notification.PRIORITY_MAX;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 116 means a repeat call replaces the earlier notice.
            notificationManager.notify(116, notification);
            StatsReporter.logNotificationShow(context, "smart_lock_notice", "116");
            StatsTracker.getInstance(context).sendEvent("lockscreen_guide", "notification", "show");

            // A new window object is built on every call, so its shown flag and handler belong to
            // this call only.
            LockChargeFloatWindow floatWindow = new LockChargeFloatWindow(this.context);

            // Show the floating window once and hide it again after a delay.
            try {
                // The shown guard avoids adding the same view twice, which WindowManager
                // rejects with an exception.
                if (!floatWindow.shown) {
                    // If adding the view throws, the catch below swallows it, so the notification
                    // stays posted and onShown is still reported.
                    floatWindow.windowManager.addView(floatWindow.view, floatWindow.layoutParams);
                    floatWindow.shown = true;
                    // Pending messages are cleared so only the new timer fires. mode 3 gets 5
                    // s and all others get 10 s.
                    floatWindow.handler.removeMessages(0);
                    floatWindow.handler.sendEmptyMessageDelayed(0, floatWindow.mode == 3 ? 5000L : 10000L);
                    // The float window is logged under its own label, separate from the notice
                    // logged above.
                    StatsReporter.logNotificationShow(floatWindow.context, "floating_notice", "charge");
                    StatsTracker.getInstance(floatWindow.context).sendEvent("lockscreen_guide", "notification", "show");
                }
            } catch (Exception e1) {
            }

            // onShown is reported whether or not the floating window could be added.
            adStrategy.onShown();
        } else {
            adStrategy.state = 0;
        }
    }
}
