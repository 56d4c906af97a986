/*
 * Runs the shortcut boost work. doInBackground calls performBoost on the activity and then stops
 * running apps, passing this task as the scan listener. onPostExecute stores the current time as
 * the last shortcut boost clean time.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.ralrobex.android.boost.phone.util.ScanListener;
import com.fw.basemodules.util.BaseAsyncTask;

final class BoostShortCutAsyncTask extends BaseAsyncTask implements ScanListener {

    final BoostShortCutActivity activity;

    BoostShortCutAsyncTask(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground() {
        return this.runBackgroundTask();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private Void runBackgroundTask() {
        this.activity.performBoost();
        // Progress reports from stopRunningApps arrive in onProgress, which ignores them.
        JunkScanUtils.stopRunningApps(this.activity, this);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The time is stored only after the background work has returned.
        AppUtils.setLastShortcutBoostCleanTime(this.activity, System.currentTimeMillis());
    }

    @Override
    public final void onProgress(int progress) {

    }
}
