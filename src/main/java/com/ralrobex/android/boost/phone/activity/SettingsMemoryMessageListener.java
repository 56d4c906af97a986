/*
 * Saves the memory message switch under a preference flag; turning it off also stores the current
 * time as the moment the feature was closed, while turning it on leaves that stored time
 * unchanged.
 */
package com.ralrobex.android.boost.phone.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.util.PreferenceHelper;

final class SettingsMemoryMessageListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsMemoryMessageListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
        preferenceHelper.putBoolean("MEMORY_MESSAGE_SETTING", isChecked);
        if (!isChecked) {
            preferenceHelper.putLong("MEMORY_FUNCTION_CLOSE_LASTTIME", System.currentTimeMillis());
        }
    }
}
