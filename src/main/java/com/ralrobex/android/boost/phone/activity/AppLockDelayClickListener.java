/*
 * Handles a click in the app-lock delay dialog. It shows a label in delayLabel, saves a delay
 * under "app_lock_delay_time" in the default shared preferences, and posts
 * LockSettingsChangedEvent on the default EventBus. It also copies the same delay into the
 * activity's relockDelay.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.holder.LockSettingsChangedEvent;

import de.greenrobot.event.EventBus;

final class AppLockDelayClickListener implements android.content.DialogInterface.OnClickListener {
    final AppLockSettingsActivity activity;
    final TextView delayLabel;
    /**
     * Both arrays are read only at index 0, so each needs at least one element or onClick throws
     * ArrayIndexOutOfBoundsException.
     */
    final String[] labels;
    final long[] delays;

    AppLockDelayClickListener(AppLockSettingsActivity activity, TextView delayLabel,
                              String[] texts, long[] values) {
        this.activity = activity;
        this.delayLabel = delayLabel;
        labels = texts;
        delays = values;
    }

    public final void onClick(DialogInterface dialog, int which) {
        delayLabel.setText(labels[0]);
        long delay = delays[0];
        if (activity != null) {
            // commit() writes synchronously, so the value is stored before
            // LockSettingsChangedEvent is posted.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("app_lock_delay_time", delay).commit();
            EventBus.getDefault().post(new LockSettingsChangedEvent());
        }
        activity.relockDelay = delays[0];
    }
}
