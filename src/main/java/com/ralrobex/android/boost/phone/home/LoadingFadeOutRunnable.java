/*
 * Runnable that calls HomeFragment.fadeOutBoostLoading on its host, so the fragment can run that
 * step later through a handler post.
 */
package com.ralrobex.android.boost.phone.home;

/**
 * Posted task that finishes the scan on the host fragment.
 */
final class LoadingFadeOutRunnable implements Runnable {
    final HomeFragment host;

    LoadingFadeOutRunnable(HomeFragment fragment) {
        super();
        host = fragment;
    }

    public final void run() {
        HomeFragment.fadeOutBoostLoading(host);
    }
}
