package com.ralrobex.android.boost.phone.appsmanager;

/**
 * Only pauses the monitor; it changes no flags or views.
 */
final class ShowLockTask implements Runnable {
    final LockService service; // 锁服务

    ShowLockTask(LockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.pauseMonitor();
    }
}
