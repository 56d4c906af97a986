/*
 * Turns the persistent notification on or off from a switch and records the choice. When checked
 * it shows the torch notification with the current torch state; when unchecked it cancels the
 * notification with id 1001. In both cases the flag is saved as notify_toggle in the mysecurity
 * preferences.
 */
package com.ralrobex.android.boost.phone.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ralrobex.android.boost.phone.receiver.TorchNotificationHelper;
import com.ralrobex.android.boost.phone.util.NotificationHelper;

final class SettingsNotifyToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsNotifyToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationHelper notificationHelper = NotificationHelper.getInstance(activity);
        if (isChecked) {
            TorchNotificationHelper.showTorchNotification(activity, notificationHelper.isTorchOn());
        } else {
            NotificationManager notificationManager =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // cancel only removes a notification posted under this same id, 1001.
            notificationManager.cancel(1001);
        }
        Context pContext = activity;
        if (pContext != null) {
            SharedPreferences pref = pContext.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
            // commit writes the preference synchronously before returning, unlike apply.
            pref.edit().putBoolean("notify_toggle", isChecked).commit();
        }
    }
}
