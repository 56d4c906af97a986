package com.ralrobex.android.boost.phone.activity;

final class ClearAnimationListener implements com.animator.core.AnimationEndListener {
    final BoostActivity activity;

    ClearAnimationListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.animator.core.AnimatorCompat animator) {
    }

    @Override
    public final void b(com.animator.core.AnimatorCompat animator) {
        // The view animation is cleared before finishing so it no longer runs on the icon stack.
        this.activity.iconStackCircle.clearAnimation();
        this.activity.finishBoost();
    }
}
