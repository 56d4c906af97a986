/*
 * Writes the switch's new checked state through AdStateChecker on each change, passing the
 * application context rather than the activity itself.
 */
package com.ralrobex.android.boost.phone.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.util.AdStateChecker;

final class SettingsBoostToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsBoostToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AdStateChecker.setEnabled(activity.getApplicationContext(), isChecked);
    }
}
