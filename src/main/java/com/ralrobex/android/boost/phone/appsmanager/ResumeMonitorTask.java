/*
 * Runnable that resumes monitoring through the LockHandler it holds, reading the service from the
 * handler's service field when it runs rather than when it was built.
 */
package com.ralrobex.android.boost.phone.appsmanager;

/**
 * Resumes the service's monitor when run after the reset delay.
 */
final class ResumeMonitorTask implements Runnable {
    final LockHandler handler;

    ResumeMonitorTask(LockHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.service.resumeMonitor();
    }
}
