package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class SettingsModeToggleListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsModeToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Stored unit 1 is Fahrenheit and 0 Celsius, as CpuCoolerActivity reads them; any stored
        // value other than 0 becomes 0.
        if (AppUtils.getCpuTempUnit(activity) == 0) {
            AppUtils.setCpuTempUnit(activity, 1);
            activity.selectFahrenheit();
        } else {
            AppUtils.setCpuTempUnit(activity, 0);
            activity.selectCelsius();
        }
    }
}
