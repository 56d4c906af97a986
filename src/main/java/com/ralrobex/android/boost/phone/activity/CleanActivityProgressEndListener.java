/*
 * When the progress animation ends, hides the time progress layout and the progress bar, resets
 * the bar to 0, and then calls onCountdownEnd on the clean activity.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

final class CleanActivityProgressEndListener implements Animator.AnimatorListener {

    final CleanActivity activity;

    CleanActivityProgressEndListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.timeProgressLayout.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.GONE);
        // The bar is reset before onCountdownEnd runs, so it starts empty if it is shown again.
        this.activity.progressBar.setProgress(0);
        this.activity.onCountdownEnd();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
