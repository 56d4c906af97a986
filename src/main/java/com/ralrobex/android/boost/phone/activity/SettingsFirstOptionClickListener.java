/*
 * On click, applies the activity's space gray color as the theme; the other three option listeners
 * differ only in the color field passed.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SettingsFirstOptionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsFirstOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.applyThemeColor(activity, activity.spaceGrayColor);
    }
}
