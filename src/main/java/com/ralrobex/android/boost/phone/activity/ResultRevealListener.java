package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.view.View;

class ResultRevealListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ResultRevealListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The result view and progress bar appear as soon as the reveal
        // starts.
        this.activity.scanLoadingLayout.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Visibility is set again at the end, then every scan view is hidden
        // before the result is shown.
        this.activity.scanLoadingLayout.setVisibility(View.VISIBLE);
        this.activity.hideScanViews();
        this.activity.scanningLayout.setVisibility(View.GONE);
        this.activity.junkInfoText.setVisibility(View.GONE);
        this.activity.listView.setVisibility(View.GONE);
        this.activity.statusText.setVisibility(View.GONE);
        CleanActivity.finishClean(this.activity);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
