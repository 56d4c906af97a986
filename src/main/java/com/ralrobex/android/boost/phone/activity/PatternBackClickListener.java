package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * Ends through access$600 with 0. PatternVerifyTask passes 2 when retries run out.
 */
final class PatternBackClickListener implements android.view.View.OnClickListener {
    final LockPatternActivity activity;


    PatternBackClickListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void onClick(View view) {
        LockPatternActivity.access$600(activity, 0);
    }
}
