/*
 * Runnable wrapper that calls HomeFragment.updateScore with the host and 0 when it runs.
 */
package com.ralrobex.android.boost.phone.home;

final class ProgressResetRunnable implements Runnable {
    final HomeFragment host;

    ProgressResetRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.updateScore(host, 0);
    }
}
