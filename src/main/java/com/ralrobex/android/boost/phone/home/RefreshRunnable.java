package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that shows the host's current junk size again.
 */
final class RefreshRunnable implements Runnable {
    final HomeFragment host;

    RefreshRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.displayJunkSize(host, host.junkSize);
    }
}
