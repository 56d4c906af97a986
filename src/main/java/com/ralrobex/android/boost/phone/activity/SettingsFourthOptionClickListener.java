/*
 * On click, applies the activity's romantic pink color through the shared applyThemeColor helper,
 * like the other theme option listeners.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SettingsFourthOptionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsFourthOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.applyThemeColor(activity, activity.romanticPinkColor);
    }
}
