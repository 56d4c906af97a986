package com.ralrobex.android.boost.phone.home;

final class ScoreRefreshRunnable implements Runnable {
    final HomeFragment host;

    ScoreRefreshRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        // Animates to the stored boost percent only when host.d() is true.
        if (host.d()) {
            HomeFragment.updateScore(host, host.boostPercent);
        }
    }
}
