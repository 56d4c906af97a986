package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class PatternConfirmButtonListener implements android.view.View.OnClickListener {
    final LockPatternActivity activity;


    PatternConfirmButtonListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    /**
     * Create mode advances through nextCreateStep and compare mode through onConfirmInCompareMode. In repeat
     * mode or any other action the click does nothing.
     */
    public final void onClick(View view) {
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction())) {
            LockPatternActivity.nextCreateStep(activity);
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            LockPatternActivity.onConfirmInCompareMode(activity);
        }
    }
}
