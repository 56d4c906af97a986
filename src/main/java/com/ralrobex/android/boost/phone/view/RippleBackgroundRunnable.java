/*
 * Calls startRippleAnimation on the background when run, so a ripple start can be scheduled
 * through a Handler.
 */
package com.ralrobex.android.boost.phone.view;

final class RippleBackgroundRunnable implements Runnable{
    final RippleBackground background;

    RippleBackgroundRunnable(RippleBackground background) {
        this.background = background;
    }

    @Override
    public final void run() {
        background.startRippleAnimation();
    }
}
