package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * Ends through finishWithResult with RESULT_CANCELED. PatternVerifyTask passes 2 when retries run out.
 */
final class PatternBackClickListener implements android.view.View.OnClickListener {
    final LockPatternActivity activity;


    PatternBackClickListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void onClick(View view) {
        LockPatternActivity.finishWithResult(activity, LockPatternActivity.RESULT_CANCELED);
    }
}
