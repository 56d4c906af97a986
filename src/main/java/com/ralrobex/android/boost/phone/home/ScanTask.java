/*
 * Runs the memory boost as a background task. onPreExecute resets the host's score, stops its
 * animations and starts the loading display. doInBackground records running-app memory in
 * host.boostedMemory, waits two seconds, then stops running apps and reports progress through
 * onProgress. onPostExecute shows the boost percent and fades out the loading view.
 */
package com.ralrobex.android.boost.phone.home;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.ralrobex.android.boost.phone.util.ScanListener;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

final class ScanTask extends BackgroundTask implements ScanListener {
    long elapsed;
    final HomeFragment host;
    int progress;

    ScanTask(HomeFragment fragment) {
        super();
        progress = 0;
        host = fragment;
    }

    @Override
    protected final void onPreExecute() {
        HomeFragment.markShowingResult(host);
        progress = 0;
        elapsed = 0;
        host.animateScoreReset();
        host.stopAnimations();
        host.startBoostLoading();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Results apply only when host.isAdded() is true, and the boost value returns to 0 a second
        // later.
        if (host.isAdded()) {
            host.updateBoostPercent();
            HomeFragment.fadeOutBoostLoading(host);
            host.progressView.postDelayed(new ScanFollowUpRunnable(this), 1000);
        }
    }

    @Override
    protected final Object doInBackground() {
        return prepareData();
    }

    private Void prepareData() {
        host.boostedMemory = JunkScanUtils.getRunningAppsMemory(host.getActivity());
        try {
            // A fixed 2000 ms pause between measuring and stopping apps. An interruption is only
            // logged, and the stop still runs afterwards.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JunkScanUtils.stopRunningApps(host.getActivity(), this);
        return null;
    }

    @Override
    public final void onProgress(int progress) {
        // Forwards each scan step to publishProgress, wrapped in a one-element Integer array.
        publishProgress(new Integer[]{Integer.valueOf(progress)});
    }
}
