package com.ralrobex.android.boost.phone.appsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenOffReceiver extends BroadcastReceiver {
    final LockService service; // 锁服务

    ScreenOffReceiver(LockService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Cancels a lockRunnable still pending from screen on, so it cannot run after the screen
        // turns off.
        service.handler.removeCallbacks(service.lockRunnable);
        service.handler.post(service.unlockRunnable);
    }
}
