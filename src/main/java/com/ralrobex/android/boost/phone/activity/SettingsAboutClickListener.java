/*
 * On click, starts the about screen as a new activity launched from the settings activity, with no
 * extras in the intent.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class SettingsAboutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsAboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }
}
