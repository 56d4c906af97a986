/*
 * Reacts to the screen going off for LockService: it schedules the service's lockRunnable on the
 * service's handler and stops monitoring at once. ScreenTurnedOnReceiver removes that task if the
 * screen comes back first.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenTurnedOffReceiver extends BroadcastReceiver {
    final LockService service; // 锁服务

    ScreenTurnedOffReceiver(LockService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // lockRunnable runs 500 ms after the screen turns off, while polling is paused immediately.
        service.handler.postDelayed(service.lockRunnable, 500);
        service.pauseMonitor();
    }
}
