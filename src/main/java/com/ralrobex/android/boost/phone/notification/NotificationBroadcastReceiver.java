/*
 * Handles two broadcast actions from the app's notices. open_smart_lock removes notice 116, logs
 * the click and starts LockChargeNotifyActivity. notification_deleted, sent by the delete intents
 * BoostNotificationManager creates, clears the showing flag for the id in its extra. Any other
 * action is ignored.
 */
package com.ralrobex.android.boost.phone.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.activity.LockChargeNotifyActivity;
import com.ralrobex.android.boost.phone.util.StatsReporter;

/**
 * Taps and dismissals of the notices that do not open a screen directly: the smart lock notice
 * (116) opens the charge-screen guide, and a dismissed notice is no longer counted as showing.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("open_smart_lock".equals(intent.getAction())) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(116);
            StatsReporter.logNotificationClick(context, "smart_lock_notice", "116");
            Intent guide = new Intent(context, LockChargeNotifyActivity.class);
            // A receiver has no activity task, so starting an activity from its context needs
            // FLAG_ACTIVITY_NEW_TASK.
            guide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(guide);
        } else if ("notification_deleted".equals(intent.getAction())) {
            BoostNotificationManager.setShowing(context, intent.getIntExtra("id", 0), false);
        }
    }
}
