package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

class ResultRevealListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ResultRevealListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE, so the result view and progress bar appear as soon as the reveal
        // starts.
        this.activity.scanLoadingLayout.setVisibility(0);
        this.activity.progressBar.setVisibility(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Visibility is set again at the end, then every scan view is hidden (8 is View.GONE)
        // before the result is shown.
        this.activity.scanLoadingLayout.setVisibility(0);
        this.activity.hideScanViews();
        this.activity.scanningLayout.setVisibility(8);
        this.activity.junkInfoText.setVisibility(8);
        this.activity.listView.setVisibility(8);
        this.activity.statusText.setVisibility(8);
        CleanActivity.finishClean(this.activity);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
