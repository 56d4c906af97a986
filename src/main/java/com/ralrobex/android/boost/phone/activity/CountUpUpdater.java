/*
 * Maps each frame of a count-up animation to a scanned size and an item label, and passes both to
 * showScanProgress.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;

import com.ralrobex.android.boost.phone.bean.JunkItem;

final class CountUpUpdater implements ValueAnimator.AnimatorUpdateListener {
    final long totalSize;
    final float maxValue;
    final CleanActivity activity;

    CountUpUpdater(CleanActivity cleanActivity, long totalSize, float maxValue) {
        this.activity = cleanActivity;
        this.totalSize = totalSize;
        this.maxValue = maxValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The frame value is scaled by totalSize / maxValue: a value of 25 with total 4000 and max
        // 100 gives 1000. The product is taken in long before the float division.
        long size = (long) (animatedValue * this.totalSize / this.maxValue);
        // The label comes from the first item's children when that item has any. Otherwise it
        // comes from the top-level junkItems list, which is also what is passed when that list is
        // null or empty.
        String label = (this.activity.junkItems == null || this.activity.junkItems.size() <= 0
                || ((JunkItem) this.activity.junkItems.get(0)).children == null
                || ((JunkItem) this.activity.junkItems.get(0)).children.size() <= 0)
                ? CleanActivity.getItemLabel(animatedValue, this.activity.junkItems)
                : CleanActivity.getItemLabel(animatedValue, ((JunkItem) this.activity.junkItems.get(0)).children);
        CleanActivity.showScanProgress(this.activity, size, label);
    }
}
