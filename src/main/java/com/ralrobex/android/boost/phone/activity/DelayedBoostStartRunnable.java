/*
 * Posted task that asks the boost page, reached through the slide-out listener, to show the next
 * boosted app.
 */
package com.ralrobex.android.boost.phone.activity;

final class DelayedBoostStartRunnable implements Runnable {
    final BoostSlideOutListener listener;

    DelayedBoostStartRunnable(BoostSlideOutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.showNextBoostedApp();
    }
}
