/*
 * Saves the process message switch under a preference flag; turning it off also stores the current
 * time as the moment the feature was closed, while turning it on leaves that time unchanged.
 */
package com.ralrobex.android.boost.phone.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.util.PreferenceHelper;

final class SettingsProcessMessageListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsProcessMessageListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
        preferenceHelper.putBoolean("PROCESS_MESSAGE_SETTING", isChecked);
        if (!isChecked) {
            preferenceHelper.putLong("PROCESS_FUNCTION_CLOSE_LASTTIME", System.currentTimeMillis());
        }
    }
}
