/*
 * Runnable that passes ShowIndicatorListener's host and index to HomeFragment.showScoreStatus,
 * reading both from the listener when it runs.
 */
package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that shows the indicator for the listener's index.
 */
final class ScoreStatusRunnable implements Runnable {
    final ShowIndicatorListener parent;

    ScoreStatusRunnable(ShowIndicatorListener listener) {
        super();
        parent = listener;
    }

    public final void run() {
        HomeFragment.showScoreStatus(parent.host, parent.index);
    }
}
