/*
 * On click, applies the activity's sky blue color through the shared applyThemeColor helper, like
 * the other theme option listeners.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SettingsThirdOptionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsThirdOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.applyThemeColor(activity, activity.skyBlueColor);
    }
}
