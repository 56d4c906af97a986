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
        this.activity.resultView.setVisibility(0);
        this.activity.progressBar.setVisibility(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Visibility is set again at the end, then every scan view is hidden (8 is View.GONE)
        // before the result is shown.
        this.activity.resultView.setVisibility(0);
        this.activity.hideScanViews();
        this.activity.scanPanel.setVisibility(8);
        this.activity.sizeText.setVisibility(8);
        this.activity.scanDetail.setVisibility(8);
        this.activity.statusText.setVisibility(8);
        this.activity.showCleanResult();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
