package com.ralrobex.android.boost.phone.appsmanager;

/**
 * Resumes the service's monitor when run after the reset delay.
 */
final class HandlerResetTask implements Runnable {
    final LockHandler handler;

    HandlerResetTask(LockHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.service.resumeMonitor();
    }
}
