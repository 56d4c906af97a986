/*
 * Updates the clean screen's countdown on each animation frame. It sets the time progress bar,
 * refreshes the seconds label on multiples of 25, sets the stop button text, and passes the value
 * to updateProgress with 100.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

import com.ralrobex.android.boost.phone.R;

final class CleanActivityCountdownListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanActivity activity;

    CleanActivityCountdownListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null) {
            int currentValue = (Integer) animation.getAnimatedValue();
            if (this.activity.timeProgressLayout != null) {
                this.activity.timeProgressBar.setProgress(currentValue);
            }
            // The label counts down from 4: value 0 shows "4", 25 shows "3", 50 shows "2", 75
            // shows "1" and 100 shows "0". Values between multiples keep the last label.
            if (currentValue % 25 == 0 && this.activity.timeProgressText != null) {
                this.activity.timeProgressText.setText("" + (4 - currentValue / 25));
            }
            if (this.activity.stopButton != null) {
                this.activity.stopButton.setText(R.string.clean_now_count_time);
            }
            CleanActivity.updateProgress(this.activity, currentValue, 100L);
        }
    }
}
