package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that finishes the scan on the host fragment.
 */
final class SecondaryTaskRunnable implements Runnable {
    final HomeFragment host;

    SecondaryTaskRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.fadeOutBoostLoading(host);
    }
}
