/*
 * Binds the clean screen to CleanerService and picks the starting state once connected. After a
 * finished clean with no scan due, it shows the complete view. When junk is already known, it goes
 * to the scan animation. If the service is idle, it starts a new scan; otherwise it rejoins the
 * running one. The branches log junk clean stat codes "3", "2", "1" and "0", in that order.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import com.ralrobex.android.boost.phone.service.CleanerBinder;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.StatsReporter;

final class CleanActivityServiceConnection implements ServiceConnection {

    final CleanActivity activity;

    CleanActivityServiceConnection(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to CleanerBinder to reach the service; setting the activity as
        // scanListener sends scan callbacks to it.
        this.activity.cleanerService = ((CleanerBinder) service).service;
        this.activity.cleanerService.scanListener = this.activity;
        // Both flags are read from the "mysecurity" preferences and default to false when unset.
        boolean cleanComplete = this.activity.getSharedPreferences("mysecurity", 0).getBoolean("is_clean_complete", false);
        if (cleanComplete && !AppUtils.isScanDue(this.activity)) {
            this.activity.hideScanViews();
            this.activity.scanningLayout.setVisibility(View.GONE);
            this.activity.showCleanCompleteView();
            StatsReporter.logJunkClean(activity, "3");
        }
        else if (this.activity.getSharedPreferences("mysecurity", 0).getBoolean("is_scan_complete", false) &&
                AppUtils.getScannedJunkSize(this.activity) > 0L || this.activity.intentJunkSize > 0L) {
            // Reached when the scan is marked complete with a positive stored junk size, or when
            // intentJunkSize is positive. Since && binds tighter than ||, a positive
            // intentJunkSize alone is enough.
            CleanActivity.startScanAnimation(this.activity);
            StatsReporter.logJunkClean(activity, "2");
        }
        //start scan
        else if (!this.activity.cleanerService.isScanning()) {
            // The quick scan animation starts before the service scan, and the button moves to
            // state 0.
            CleanActivity.startQuickScan(this.activity);
            this.activity.cleanerService.startScan();
            CleanActivity.updateButtonState(this.activity, 0);
            StatsReporter.logJunkClean(activity, "1");
        } else {
            // The service is already scanning, so the radar animation resumes and any size found
            // so far is shown right away.
            if(this.activity.radarScanView != null) {
                this.activity.radarScanView.startScanAnimation();
            }
            if (this.activity.cleanerService.isScanning() && this.activity.cleanerService.totalCacheSize > 0L) {
                this.activity.showJunkSize(this.activity.cleanerService.totalCacheSize);
            }
            StatsReporter.logJunkClean(activity, "0");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The listener is cleared before the service reference is dropped; in the reverse order,
        // the second statement would dereference null.
        this.activity.cleanerService.scanListener = null;
        this.activity.cleanerService = null;
    }
}
