/*
 * Background task that force-stops every app in the boost page's pending map; nothing extra is
 * done before or after the work.
 */
package com.ralrobex.android.boost.phone.activity;

import java.util.HashSet;
import java.util.Set;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.fw.basemodules.util.SimpleAsyncTask;

final class ProcessSelectTask extends SimpleAsyncTask {
    final BoostActivity activity;

    ProcessSelectTask(BoostActivity boostActivity) {
        super();
        this.activity = boostActivity;
    }

    @Override
    protected final Object doInBackground() {
        // The package names are copied into a new set, so the kill works on a snapshot of the
        // keys.
        Set hashSet = new HashSet();
        hashSet.addAll(this.activity.pendingApps.keySet());
        JunkScanUtils.killApps(this.activity, hashSet);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Object obj) {
    }
}
