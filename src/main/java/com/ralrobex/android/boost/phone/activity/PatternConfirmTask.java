package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.R;

import java.util.Arrays;
import java.util.List;

/**
 * Compares the second drawing in create mode with the first one that PatternRecordTask stored in
 * EXTRA_PATTERN.
 */
final class PatternConfirmTask extends haibison.android.lockpattern.a.j {
    final LockPatternActivity activity;
    final List pattern;

    PatternConfirmTask(LockPatternActivity lockpatternactivity, View view, List list) {
        super(view);
        activity = lockpatternactivity;
        pattern = list;
    }

    protected final Object b() {
        if (activity.patternCodec != null) {
            char[] firstPattern = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            return Boolean.valueOf(pattern.equals(activity.patternCodec.b(activity, firstPattern)));
        } else {
            // If the extra is missing, Arrays.equals gives false because the other array is never
            // null.
            return Boolean.valueOf(Arrays.equals(activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN), haibison.android.lockpattern.widget.a_2.b(pattern).toCharArray()));
        }
    }

    protected final void a(Object obj) {
        super.a(obj);
        // A match enables confirm and advances. A mismatch keeps confirm disabled and clears the
        // board after one second.
        if (((Boolean) obj).booleanValue()) {
            activity.infoText.setText(R.string.alp_42447968_msg_your_new_unlock_pattern);
            activity.confirmButton.setEnabled(true);
            LockPatternActivity.nextCreateStep(activity);
        } else {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            activity.confirmButton.setEnabled(false);
            activity.patternView.setDisplayMode(haibison.android.lockpattern.widget.j.Wrong);
            activity.patternView.postDelayed(activity.clearPatternRunnable, 1000L);
        }
    }
}
