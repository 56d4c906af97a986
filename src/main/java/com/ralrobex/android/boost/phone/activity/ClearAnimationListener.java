package com.ralrobex.android.boost.phone.activity;

final class ClearAnimationListener implements com.e.a.b_2 {
    final BoostActivity activity;

    ClearAnimationListener(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.e.a.a_2 animator) {
    }

    @Override
    public final void b(com.e.a.a_2 animator) {
        // The view animation is cleared before finishing so it no longer runs on the icon stack.
        this.activity.iconStackCircle.clearAnimation();
        this.activity.finishBoost();
    }
}
