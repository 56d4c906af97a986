/*
 * On click, starts the language settings screen from the settings activity, with no extras in the
 * intent.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class SettingsLanguageClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsLanguageClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { activity.startActivity(new Intent(activity, LanguageSettingsActivity.class)); }
}
