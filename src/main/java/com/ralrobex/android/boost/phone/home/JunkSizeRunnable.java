/*
 * Runnable that redraws the fragment's junk size, reading host.junkSize when it runs rather than
 * when it was posted.
 */
package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that shows the host's current junk size again.
 */
final class JunkSizeRunnable implements Runnable {
    final HomeFragment host;

    JunkSizeRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.displayJunkSize(host, host.junkSize);
    }
}
