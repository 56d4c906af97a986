/*
 * Receives the CleanerService binding for MainActivity. On connect it stores the service in
 * cleanerService and starts a scan when AppUtils.isScanDue says one is due. On disconnect it sets
 * the field back to null, so readers must check it.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralrobex.android.boost.phone.service.CleanerBinder;
import com.ralrobex.android.boost.phone.util.AppUtils;

final class CleanerServiceConnection implements ServiceConnection {
    final MainActivity activity;

    CleanerServiceConnection(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // The cast expects a CleanerBinder; any other binder type throws ClassCastException.
        activity.cleanerService = ((CleanerBinder) ibinder).service;
        if (AppUtils.isScanDue(activity)) {
            activity.cleanerService.startScan();
        }
    }

    public final void onServiceDisconnected(ComponentName componentname) {
        activity.cleanerService = null;
    }
}
