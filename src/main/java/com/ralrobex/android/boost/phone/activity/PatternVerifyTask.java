package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.Arrays;
import java.util.List;

import haibison.android.lockpattern.util.AlpSettings;
import haibison.android.lockpattern.util.LoadingView;
import haibison.android.lockpattern.widget.LockPatternUtils;
import haibison.android.lockpattern.widget.LockPatternView;

/**
 * Checks a finished drawing in compare or repeat mode. doInBackground computes a Boolean and
 * onPostExecute reacts to it.
 */
final class PatternVerifyTask extends LoadingView {
    final LockPatternActivity activity;
    final List pattern;

    PatternVerifyTask(LockPatternActivity lockpatternactivity, View view, List list) {
        super(view);
        activity = lockpatternactivity;
        pattern = list;
    }

    /**
     * Returns TRUE only on a match. Any other action, or no stored pattern at all, gives FALSE.
     */
    protected final Object doInBackground(Void... params) {
        if (LockPatternActivity.ACTION_COMPARE_PATTERN.equals(activity.getIntent().getAction())) {
            // A pattern passed in the intent takes precedence over the one that AlpSettings.Security.getPattern returns.
            char storedPattern[] = activity.getIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
            if (storedPattern == null) {
                storedPattern = AlpSettings.Security.getPattern(activity);
            }
            if (storedPattern != null) {
                // When a codec is set, the drawn list is matched against the pattern that it decodes
                // from the stored char array.
                if (activity.patternCodec != null) {
                    return Boolean.valueOf(pattern.equals(activity.patternCodec.decrypt(activity, storedPattern)));
                }
                return Boolean.valueOf(Arrays.equals(storedPattern, LockPatternUtils.patternToString(pattern).toCharArray()));
            }
        } else if (LockPatternActivity.ACTION_REPEAT_PATTERN.equals(activity.getIntent().getAction())) {
            // Repeat mode compares the point lists directly, with no encoding.
            return Boolean.valueOf(pattern.equals(activity.getIntent().getParcelableArrayListExtra(LockPatternActivity.EXTRA_PATTERN)));
        }
        return Boolean.FALSE;
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (((Boolean) result).booleanValue()) {
            LockPatternActivity.onPatternVerified(activity);
        } else {
            // The running count goes into the result intent on every miss, not only when retries
            // run out.
            activity.retryCount++;
            activity.resultIntent.putExtra(LockPatternActivity.EXTRA_RETRY_COUNT, activity.retryCount);
            // Reaching maxRetries ends the attempt through finishWithResult with 2 instead of clearing
            // the board.
            if (activity.retryCount >= activity.maxRetries) {
                LockPatternActivity.finishWithResult(activity, 2);
            } else {
                activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                activity.infoText.setText(R.string.alp_42447968_msg_try_again);
                // The wrong pattern stays visible for one second before clearPatternRunnable wipes
                // it.
                activity.patternView.postDelayed(activity.clearPatternRunnable, 1000L);
            }
            activity.errorText.setText(activity.getString(R.string.app_lock_error));
            AppUtils.scheduleHapticFeedback(activity.patternView);
            // The error text slides in over 500 ms, and the listener hides it again one second
            // after the animation ends.
            com.raltaria.views.compose.AnimationBuilder animation = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInDown);
            animation.duration = 500L;
            animation.addListener(new ErrorTextAnimationListener(this)).animate(activity.errorText);
        }
    }
}
