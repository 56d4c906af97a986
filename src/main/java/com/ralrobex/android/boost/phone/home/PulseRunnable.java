/*
 * Runnable that calls HomeFragment.startPulse on the fragment it holds, so the pulse can start
 * from a handler post.
 */
package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that starts the scan animation on the host fragment.
 */
final class PulseRunnable implements Runnable {
    final HomeFragment host;

    PulseRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.startPulse(host);
    }
}
