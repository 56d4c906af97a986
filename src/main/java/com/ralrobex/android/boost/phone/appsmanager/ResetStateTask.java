/*
 * Wipes the remembered unlocks through clearUnlockedApps and by emptying appStates. It then resets
 * both flags and currentPackage under the unlockFlags lock and resumes the monitor.
 */
package com.ralrobex.android.boost.phone.appsmanager;

/**
 * 恢复服务的状态
 *
 */
final class ResetStateTask implements Runnable {

    final LockService service; // 锁服务

    ResetStateTask(LockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        LockService.clearUnlockedApps(service);
        service.appStates.clear();

        // 重置标记
        synchronized (service.unlockFlags) {
            service.unlockFlags.put("SHOW_UNLOCK", false);
            service.unlockFlags.put("UNLOCK_SUCCESS", false);
            service.currentPackage = null;
        }
        service.resumeMonitor();
    }
}
