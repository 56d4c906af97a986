package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that animates the home score to host.boostPercent, read when it runs. The isAdded
 * check matters because a post can run after the fragment has been detached.
 */
final class ScoreRefreshRunnable implements Runnable {
    final HomeFragment host;

    ScoreRefreshRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        // Animates to the stored boost percent only when host.isAdded() is true.
        if (host.isAdded()) {
            HomeFragment.updateScore(host, host.boostPercent);
        }
    }
}
