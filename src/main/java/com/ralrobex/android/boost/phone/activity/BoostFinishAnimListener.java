package com.ralrobex.android.boost.phone.activity;

/**
 * Forwards the start and end of the finish animation to the activity.
 */
final class BoostFinishAnimListener implements com.animator.core.AnimationEndListener {
    final BoostFinishActivity activity;

    BoostFinishAnimListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
        this.activity.onAnimStarted();
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        this.activity.onAnimEnded();
    }
}
