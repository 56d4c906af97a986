/*
 * Polls which app is in the foreground every 1.5 s on its own thread and decides whether that app
 * must be shown the lock screen. It reads and writes shared state on the service: the unlockFlags
 * map (SHOW_UNLOCK, UNLOCK_SUCCESS), currentPackage, appStates unlock times, lockedApps and
 * unlockedApps, and it takes the unlockFlags lock for the writes. When a locked app needs the
 * pattern, it posts message 1 to service.lockHandler, which shows the overlay. While paused is
 * true the loop waits on service.monitorThread's monitor, and setting stopped ends the loop once
 * the current pass finishes.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.Set;

/**
 * 应用监控任务类
 *
 */
public final class ForegroundAppMonitor implements Runnable {
    /**
     * Owning service whose shared fields and handler this loop reads and writes.
     */
    final LockService service;

    /**
     * 本应用包名
     */
    private String packageName;

    /**
     * 是否停止监控标记
     */
    volatile boolean stopped;

    /**
     * 是否暂停监控标记
     */
    volatile boolean paused;

    /**
     * 构造函数
     */
    public ForegroundAppMonitor(LockService service) {
        this.service = service;
        // Cached so that this app's own screens are never treated as an app to lock.
        packageName = service.getPackageName();
        // Both flags are volatile so that writes from other threads reach the polling loop without
        // a lock.
        stopped = false;
        paused = false;
    }

    /**
     * 获取当前应用包名
     *
     * @return 应用包名
     */
    private String getForegroundPackage() {
        // Above API 20 it scans the last hour of usage events and keeps the package of the last
        // MOVE_TO_FOREGROUND event. Older versions ask activityManager for the top task instead.
        // An empty name or any exception gives null, and run then skips the pass.
        String currentApp = null;

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                long currentTime = System.currentTimeMillis();
                UsageStatsManager usageStatsManager =
                        (UsageStatsManager) service.getApplicationContext().getSystemService(
                                Context.USAGE_STATS_SERVICE);
                // One Event object is reused, because getNextEvent fills it in place.
                UsageEvents.Event event = new UsageEvents.Event();
                // The window is 1000*60*60 = 3,600,000 ms, so only apps brought forward in the
                // past hour are seen.
                UsageEvents usageEvents =
                        usageStatsManager.queryEvents(currentTime - 1000 * 60 * 60, currentTime);
                // Each later match overwrites the earlier one, so the last foreground event in the
                // stream wins.
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        currentApp = event.getPackageName();
                    }
                }

                if (TextUtils.isEmpty(currentApp))
                    currentApp = null;
            } else {
                currentApp = service.activityManager.getRunningTasks(1).get(0).topActivity
                        .getPackageName();
            }
        } catch (Exception e) {
            currentApp = null;
        }

        return currentApp;
    }

    @Override
    public final void run() {
        // Each pass waits while paused, reads the foreground app, updates the unlock state, may
        // post a lock request, and then sleeps.
        while (!stopped) {
            // 线程暂停
            if (paused) {
                // wait() needs this object's monitor to be held, or it throws
                // IllegalMonitorStateException.
                synchronized (service.monitorThread) {
                    try {
                        // Read again under the lock: a resume that came after the check above has
                        // already notified, and waiting then would never end.
                        while (paused) {
                            service.monitorThread.wait();
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait, and the pass then goes on even if paused is
                        // still set.
                        e.printStackTrace();
                    }
                }
            }

            String foregroundApp = getForegroundPackage();
            if (null != foregroundApp) {
                // The user has left the temporarily unlocked app. The time it was left is stored
                // in appStates, which starts its timeout, and the success state is cleared.
                if (service.unlockFlags.get("UNLOCK_SUCCESS")
                        && service.currentPackage != null && !foregroundApp.equals(packageName)
                        && !foregroundApp.equals("com.android.systemui")
                        && !foregroundApp.equals(service.currentPackage)) {
                    // 记录最后一个暂时解锁的app
                    synchronized (service.unlockFlags) {
                        service.unlockFlags.put("UNLOCK_SUCCESS", false);
                        service.appStates.put(service.currentPackage,
                                System.currentTimeMillis());
                        service.currentPackage = null;
                    }
                }

                // 非本包名 && 非SYSTEMUI && 已设置图案锁 && 存在需要加锁的app
                if (!foregroundApp.equals(packageName) && !foregroundApp.equals("com.android.systemui")
                        && (AppUtils.isPatternSet(service)
                                && (service.lockedApps.size() > 0))) {
                    // 不锁本包(自己的界面不锁)
                    // 前置应用不为本包,系统界面不锁,防止误触发
                    if (!foregroundApp.equals(packageName)) {
                        // 解锁成功时, 不锁、不显示
                        if (!service.unlockFlags.get("SHOW_UNLOCK").booleanValue()
                                && !service.unlockFlags.get("UNLOCK_SUCCESS")
                                        .booleanValue()) {
                            // Reached only when no overlay is showing and no unlock is active, and
                            // only apps listed in lockedApps go further.
                            if (service.lockedApps.contains(foregroundApp)) {
                                boolean unlockSucc;

                                // In neverLock mode an app stays unlocked once it is in
                                // unlockedApps. Otherwise an unlock lasts lockTimeout ms from the
                                // time the app was left. Example: left at t=0 with lockTimeout
                                // 60000, it stays open at t=45000 and locks at t=60000, since the
                                // difference is no longer smaller.
                                if (service.neverLock) {
                                    unlockSucc = service.unlockedApps.contains(foregroundApp);
                                } else {
                                    // 当前应用是否已经暂时解锁
                                    Set<String> appSet = service.appStates.keySet();
                                    if (appSet.contains(foregroundApp)) {
                                        // 当前时间 - 应用解锁时间 < 应用超时时间, 不锁
                                        long curTime = service.appStates.get(foregroundApp);
                                        unlockSucc = System.currentTimeMillis()
                                                - curTime < service.lockTimeout;
                                    } else {
                                        unlockSucc = false;
                                    }
                                }

                                // 暂时解锁, 不锁、不显示
                                if (unlockSucc) {
                                    // Making it currentPackage lets the leave check above record
                                    // it again when the user switches away.
                                    synchronized (service.unlockFlags) {
                                        service.unlockFlags.put("SHOW_UNLOCK",
                                                false);
                                        service.unlockFlags.put("UNLOCK_SUCCESS",
                                                true);
                                        service.currentPackage = foregroundApp;
                                    }
                                } else {
                                    // 否则, 发送锁屏显示消息
                                    Message message = Message.obtain();
                                    message.obj = foregroundApp;
                                    // Code 1 is the handler's show-lock case, and obj carries the
                                    // package name.
                                    message.what = 1;
                                    service.lockHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                }
            }

            try {
                // Because of this interval, the lock can appear up to about 1.5 s after a locked
                // app comes forward.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
