/*
 * Click handler on the boost result screen that switches the lock screen setting on, opens
 * SettingsActivity and finishes the result screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

import com.fw.basemodules.util.ModuleSettings;

final class BoostFinishSettingsClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishSettingsClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The setting is written first, before SettingsActivity is started.
        ModuleSettings.setLockScreenEnabled(this.activity.getApplicationContext(), true);
        this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
        this.activity.finish();
    }
}
