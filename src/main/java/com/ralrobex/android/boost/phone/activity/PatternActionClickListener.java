/*
 * Passes every click to LockPatternActivity.onActionClick, so the button's behavior is decided in
 * the activity.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class PatternActionClickListener implements android.view.View.OnClickListener {
    final LockPatternActivity activity;


    PatternActionClickListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void onClick(View view) {
        activity.onActionClick();
    }
}
