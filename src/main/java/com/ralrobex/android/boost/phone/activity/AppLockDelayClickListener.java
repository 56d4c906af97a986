package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.holder.LockSettingsChangedEvent;

import de.greenrobot.event.EventBus;

final class AppLockDelayClickListener implements android.content.DialogInterface.OnClickListener {
    final AppLockSettingsActivity activity;
    final TextView delayLabel;
    final String[] labels;
    final long[] delays;

    AppLockDelayClickListener(AppLockSettingsActivity applocksettingsactivity, TextView textview,
                              String[] texts, long[] values) {
        activity = applocksettingsactivity;
        delayLabel = textview;
        labels = texts;
        delays = values;
    }

    /**
     * Uses entry 0 of both arrays whatever item was clicked. Both arrays must be non-empty, or
     * this throws.
     */
    public final void onClick(DialogInterface dialoginterface, int which) {
        delayLabel.setText(labels[0]);
        AppLockSettingsActivity applocksettingsactivity = activity;
        long l = delays[0];
        if (applocksettingsactivity != null) {
            // commit() writes synchronously, so the value is stored before
            // LockSettingsChangedEvent is posted.
            PreferenceManager.getDefaultSharedPreferences(applocksettingsactivity).edit().putLong("app_lock_delay_time", l).commit();
            EventBus.getDefault().post(new LockSettingsChangedEvent());
        }
        activity.relockDelay = delays[0];
    }
}
