package com.ralrobex.android.boost.phone.activity;

/**
 * Forwards the start and end of the finish animation to the activity.
 */
final class BoostFinishAnimListener implements com.e.a.b_2 {
    final BoostFinishActivity activity;

    BoostFinishAnimListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.e.a.a_2 animator) {
        this.activity.onAnimStarted();
    }

    @Override
    public final void b(com.e.a.a_2 animator) {
        this.activity.onAnimEnded();
    }
}
