/*
 * Drives a count-down display: each frame takes the remaining size, writes it into junkInfoText as
 * number and unit with the number enlarged 1.5 times in white, and reports the amount already
 * removed as progress.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

final class CountDownUpdater implements ValueAnimator.AnimatorUpdateListener {
    final float totalSize;
    final CleanActivity activity;

    CountDownUpdater(CleanActivity cleanActivity, float totalSize) {
        this.activity = cleanActivity;
        this.totalSize = totalSize;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        long sizeLeft = (long) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        String[] sizeParts = AppUtils.formatSizeParts(sizeLeft);
        String sizeText = new StringBuilder().append(sizeParts[0]).append(" ").append(sizeParts[1]).toString();
        AppUtils.highlightText(this.activity, this.activity.junkInfoText, 1.5f, sizeParts[0], sizeText, R.color.white);
        // The removed amount is the total minus what is left, truncated to long: a total of 800
        // with 300 left gives 500 of 800.
        CleanActivity.updateProgress(this.activity, ((long) this.totalSize) - sizeLeft, (long) this.totalSize);
    }
}
