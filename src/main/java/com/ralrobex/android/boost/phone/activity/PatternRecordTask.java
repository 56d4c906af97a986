/*
 * Records the first drawing in create mode. It turns the drawing into a char array, encrypted by
 * patternCodec when one is set or as the plain pattern string otherwise. It then stores the array
 * in the intent, enables the confirm button and advances the create step.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.R;

import java.util.List;

import haibison.android.lockpattern.util.LoadingView;
import haibison.android.lockpattern.widget.LockPatternUtils;

final class PatternRecordTask extends LoadingView {
    final LockPatternActivity activity;
    final List pattern;

    PatternRecordTask(LockPatternActivity lockpatternactivity, View view, List list) {
        super(view);
        activity = lockpatternactivity;
        pattern = list;
    }

    protected final Object doInBackground(Void... params) {
        if (activity.patternCodec != null) {
            // The codec's encrypt result goes to onPostExecute as is, where it is cast to char[].
            return activity.patternCodec.encrypt(activity, pattern);
        } else {
            return LockPatternUtils.patternToString(pattern).toCharArray();
        }
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Stored in the launching intent, where PatternConfirmTask reads it back. The cast throws
        // unless doInBackground returned a char[].
        activity.getIntent().putExtra(LockPatternActivity.EXTRA_PATTERN, (char[]) result);
        activity.infoText.setText(R.string.alp_42447968_msg_pattern_recorded);
        activity.confirmButton.setEnabled(true);
        // Runs after EXTRA_PATTERN is stored, so the confirm step can read the recorded pattern.
        LockPatternActivity.nextCreateStep(activity);
    }
}
