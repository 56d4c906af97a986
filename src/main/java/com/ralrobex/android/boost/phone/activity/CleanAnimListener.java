package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

class CleanAnimListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    CleanAnimListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The posted timeoutTask is removed first, so it cannot fire after the animation has
        // ended.
        this.activity.handler.removeCallbacks(this.activity.timeoutTask);
        CleanActivity.showJunkSummary(this.activity);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
