/*
 * On click, applies the activity's royal blue color through the shared applyThemeColor helper,
 * like the other theme option listeners.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SettingsSecondOptionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsSecondOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.applyThemeColor(activity, activity.royalBlueColor);
    }
}
