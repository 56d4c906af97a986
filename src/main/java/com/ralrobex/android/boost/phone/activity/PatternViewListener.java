/*
 * Handles pattern view callbacks for LockPatternActivity, branching on the intent action: create,
 * compare or repeat. On start it cancels any pending board reset and sets the prompt. On a
 * finished drawing it sends the list to recordOrConfirmPattern in create mode and to verifyPattern
 * in compare or repeat mode. On clear it restores the prompt for the current mode and stage. The
 * state shared with the activity is the intent's EXTRA_PATTERN, the stage and promptMode fields
 * and clearPatternRunnable.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;
import java.util.List;

import haibison.android.lockpattern.widget.LockPatternView;

final class PatternViewListener implements LockPatternView.OnPatternListener {
    final LockPatternActivity activity;

    PatternViewListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void onPatternStart() {
        // Removing the delayed clear stops a reset posted after a wrong attempt from wiping the
        // new drawing mid-stroke.
        activity.patternView.removeCallbacks(activity.clearPatternRunnable);
        activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction())) {
            activity.infoText.setText(R.string.alp_42447968_msg_release_finger_when_done);
            activity.confirmButton.setEnabled(false);
            // In the first draw stage any pattern kept from an earlier attempt is dropped, so the
            // record step starts from nothing.
            if (activity.stage == PatternStage.FIRST_DRAW) {
                activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
            }
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            // promptMode 1 shows an empty prompt; any other value shows the unlock instruction.
            if (activity.promptMode == 1) {
                activity.infoText.setText("");
            } else {
                activity.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
            }
        } else if (LockPatternActivity.ACTION_REPEAT_PATTERN.equals(activity.getIntent().getAction())) {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
        }
    }

    public final void onPatternDetected(List list) {
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction())) {
            LockPatternActivity.recordOrConfirmPattern(activity, list);
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            LockPatternActivity.verifyPattern(activity, list);
        } else if (LockPatternActivity.ACTION_REPEAT_PATTERN.equals(activity.getIntent().getAction()) && !LockPatternView.DisplayMode.Animate.equals(activity.patternView.getDisplayMode())) {
            LockPatternActivity.verifyPattern(activity, list);
        }
    }

    public final void onPatternCleared() {
        activity.patternView.removeCallbacks(activity.clearPatternRunnable);
        if (LockPatternActivity.ACTION_CREATE_PATTERN.equals(activity.getIntent().getAction())) {
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            activity.confirmButton.setEnabled(false);
            // Only the first stage drops EXTRA_PATTERN; in the second stage it is kept because
            // confirming compares against it.
            if (activity.stage == PatternStage.FIRST_DRAW) {
                activity.getIntent().removeExtra(LockPatternActivity.EXTRA_PATTERN);
                activity.infoText.setText(R.string.alp_42447968_msg_draw_an_unlock_pattern);
            } else {
                activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            }
        } else if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            if (activity.promptMode == 1) {
                activity.infoText.setText("");
            } else {
                activity.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
            }
        } else if (LockPatternActivity.ACTION_REPEAT_PATTERN.equals(activity.getIntent().getAction())) {
            activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            // Repeat mode reads EXTRA_PATTERN as a parcelable list of cells, not as the char array
            // that create and compare modes store, and replays it on the board.
            ArrayList arraylist = activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN);
            activity.patternView.setPattern(LockPatternView.DisplayMode.Animate, arraylist);
        }
    }
}
