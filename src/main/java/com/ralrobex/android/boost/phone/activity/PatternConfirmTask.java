/*
 * Checks in create mode that the second drawing matches the first, which is stored in the intent's
 * EXTRA_PATTERN. On a match, onPostExecute enables the confirm button and advances the create
 * step. Otherwise it marks the drawing as wrong, disables the button and clears the board one
 * second later.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.R;

import java.util.Arrays;
import java.util.List;

import haibison.android.lockpattern.util.LoadingView;
import haibison.android.lockpattern.widget.LockPatternUtils;
import haibison.android.lockpattern.widget.LockPatternView;

final class PatternConfirmTask extends LoadingView {
    final LockPatternActivity activity;
    final List pattern;

    PatternConfirmTask(LockPatternActivity lockpatternactivity, View view, List list) {
        super(view);
        activity = lockpatternactivity;
        pattern = list;
    }

    protected final Object doInBackground(Void... params) {
        // With a codec, the stored chars are decrypted to a list and compared as lists; without
        // one, the drawing is turned into its string form and compared char by char.
        if (activity.patternCodec != null) {
            char[] firstPattern = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            return Boolean.valueOf(pattern.equals(activity.patternCodec.decrypt(activity, firstPattern)));
        } else {
            return Boolean.valueOf(Arrays.equals(activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN), LockPatternUtils.patternToString(pattern).toCharArray()));
        }
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (((Boolean) result).booleanValue()) {
            activity.infoText.setText(R.string.alp_42447968_msg_your_new_unlock_pattern);
            activity.confirmButton.setEnabled(true);
            LockPatternActivity.nextCreateStep(activity);
        } else {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            activity.confirmButton.setEnabled(false);
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // The reset runs through clearPatternRunnable; PatternViewListener.onPatternStart
            // removes that callback if the user starts redrawing within the second.
            activity.patternView.postDelayed(activity.clearPatternRunnable, 1000L);
        }
    }
}
