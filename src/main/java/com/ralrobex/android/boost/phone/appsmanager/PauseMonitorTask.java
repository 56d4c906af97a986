/*
 * Runnable wrapper that calls pauseMonitor on the LockService it was built with, so a handler can
 * schedule the pause.
 */
package com.ralrobex.android.boost.phone.appsmanager;

/**
 * Only pauses the monitor; it changes no flags or views.
 */
final class PauseMonitorTask implements Runnable {
    final LockService service; // 锁服务

    PauseMonitorTask(LockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.pauseMonitor();
    }
}
