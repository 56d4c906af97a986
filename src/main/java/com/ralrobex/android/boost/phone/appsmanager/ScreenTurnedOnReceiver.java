/*
 * Reacts to the screen coming on for LockService: it removes any lockRunnable still queued by
 * ScreenTurnedOffReceiver, then queues unlockRunnable on the same handler, so the two never run
 * out of order on that handler's thread.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenTurnedOnReceiver extends BroadcastReceiver {
    final LockService service; // 锁服务

    ScreenTurnedOnReceiver(LockService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Cancels a lockRunnable still pending from screen off, so it cannot run after the screen
        // turns on.
        service.handler.removeCallbacks(service.lockRunnable);
        service.handler.post(service.unlockRunnable);
    }
}
