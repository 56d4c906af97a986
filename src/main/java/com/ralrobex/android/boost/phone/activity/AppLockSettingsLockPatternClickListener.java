/*
 * Click handler on the app lock settings screen that opens the pattern screen in create mode.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.view.View;

final class AppLockSettingsLockPatternClickListener implements View.OnClickListener {

    final AppLockSettingsActivity activity;

    AppLockSettingsLockPatternClickListener(AppLockSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The action tells LockPatternActivity to set up a new pattern. The settings activity is
        // not finished, so Back returns to it.
        Intent lockPatternIntent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this.activity, LockPatternActivity.class);
        this.activity.startActivity(lockPatternIntent);
    }
}
