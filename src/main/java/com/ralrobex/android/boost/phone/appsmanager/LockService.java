/*
 * Keeps app-lock state alive in a long-running service: the locked-app set and lock delay loaded
 * through AppFileHelper and AppUtils, and a set of recently unlocked apps persisted in the
 * "mysecurity" preferences. onCreate builds that state, the lock overlay, the helper tasks and the
 * screen on/off receivers, and registers with EventBus. onStartCommand then starts the monitor
 * thread once. A LockSettingsChangedEvent pauses the monitor, reloads the locked apps and delay,
 * and resumes it. The fields are package-private and shared with the helper objects, each of which
 * is constructed with this service.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ralrobex.android.boost.phone.holder.LockSettingsChangedEvent;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.LockPatternOverlay;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import haibison.android.lockpattern.util.AlpSettings;

public class LockService extends Service {

    ActivityManager activityManager;
    SharedPreferences preferences;
    /**
     * Milliseconds, from the configured delay in seconds times 1000; a negative value marks the
     * never-lock setting.
     */
    long lockTimeout;
    String timeoutLabel; // Display text
    boolean neverLock; // Never lock
    HashSet unlockedApps, // No need for locking
            lockedApps; // Need locking

    /**
     * Keys "SHOW_UNLOCK" and "UNLOCK_SUCCESS", both set to false in onCreate.
     */
    HashMap<String, Boolean> unlockFlags;

    HashMap<String, Long> appStates;
    LockPatternOverlay lockView;
    String currentPackage;

    private ForegroundAppMonitor monitor;
    /**
     * Started at most once, in onStartCommand; its object is also the lock that resumeMonitor
     * notifies on.
     */
    Thread monitorThread;

    Handler handler;
    Runnable lockRunnable, unlockRunnable;
    private BroadcastReceiver screenOffReceiver;
    private BroadcastReceiver screenOnReceiver;

    Handler lockHandler = null;

    /**
     * Remembers an unlocked app; stored as "package:timestamp" pairs separated by ':'
     */
    static void addUnlockedApp(LockService service, String packageName) {
        // Null or empty names are ignored, leaving both the set and the stored string unchanged.
        if (!TextUtils.isEmpty(packageName)) {
            service.unlockedApps.add(packageName);
            String saved = service.preferences.getString("UNLOCKED_APPS", "");
            String value = "";
            if (!TextUtils.isEmpty(saved)) {
                value = saved + ":";
            }
            // Appends one pair, so a stored "a:1000" plus app b at time 2000 becomes
            // "a:1000:b:2000".
            value = value + packageName + ":" + System.currentTimeMillis();
            service.preferences.edit().putString("UNLOCKED_APPS", value).commit();
        }
    }

    static void clearUnlockedApps(LockService service) {
        service.unlockedApps.clear();
        service.preferences.edit().putString("UNLOCKED_APPS", "").commit();
    }

    /**
     * Scans the running services for this class name and calls startService only when no match is
     * found.
     */
    public static void startLockService(Context context) {
        // Check if LockService is running
        boolean isRunning = false;
        String lockServiceName = LockService.class.getName();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningServiceInfo> serviceList = am
                    .getRunningServices(Integer.MAX_VALUE);
            if (serviceList != null && serviceList.size() > 0) {
                int servicesCount = serviceList.size();
                for (int i = 0; i < servicesCount; i++) {
                    ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
                    if (serviceInfo.service.getClassName().equals(
                            lockServiceName)) {
                        isRunning = true;
                        break;
                    }
                }
            }
        }
        if (!isRunning) {
            // If LockService is not running, init it
            Intent i = new Intent(context,
                    LockService.class);
            // onStartCommand runs on this start and launches the monitor thread.
            context.startService(i);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the components
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        lockView = new LockPatternOverlay(this, mWindowManager, AlpSettings.Security.getPattern(this));
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        preferences = getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        // A delay of 5 gives 5000 ms; a delay of -1 gives -1000, which sets neverLock.
        lockTimeout = AppUtils.getAppLockDelayTime(this) * 1000L;
        timeoutLabel = AppUtils.formatLockDelay(this, lockTimeout / 1000L);
        neverLock = lockTimeout < 0;
        unlockedApps = new HashSet<String>();
        String unlockedAppsString = preferences.getString("UNLOCKED_APPS", "");
        if (!TextUtils.isEmpty(unlockedAppsString)
                && unlockedAppsString.contains(":")) {
            try {
                String[] unlockedAppsArray = unlockedAppsString.split(":");
                // An odd piece count means an unpaired entry, so nothing is restored.
                if (unlockedAppsArray.length % 2 == 0) {
                    long lastTimestamp = Long
                            .parseLong(unlockedAppsArray[unlockedAppsArray.length - 1]);
                    // Unlocked apps are kept for one hour
                    if ((System.currentTimeMillis() - lastTimestamp) < 3600000L) {
                        // Even indexes hold package names; odd indexes hold timestamps.
                        for (int i = 0, j = unlockedAppsArray.length; i < j; i += 2) {
                            unlockedApps.add(unlockedAppsArray[i]);
                        }
                    }
                }
            }catch (Exception e){}
        }
        lockedApps = AppFileHelper.getLockedApps(this);
        unlockFlags = new HashMap<String, Boolean>();
        unlockFlags.put("SHOW_UNLOCK", false);
        unlockFlags.put("UNLOCK_SUCCESS", false);
        appStates = new HashMap<String, Long>();

        lockHandler = new LockHandler(this);
        // Setup threads
        monitor = new ForegroundAppMonitor(this);
        monitorThread = new Thread(monitor);
        handler = new Handler();
        lockRunnable = new PauseMonitorTask(this);
        unlockRunnable = new ResetStateTask(this);

        screenOffReceiver = new ScreenTurnedOffReceiver(this);
        IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // Both receivers are unregistered in onDestroy, so each register call here needs that
        // matching call there.
        registerReceiver(screenOffReceiver, screenOffFilter);
        screenOnReceiver = new ScreenTurnedOnReceiver(this);
        IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenOnReceiver, screenOnFilter);
// Registration is what routes LockSettingsChangedEvent posts to onEvent.
de.greenrobot.event.EventBus.getDefault().register(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.

        if (monitorThread.getState() == Thread.State.NEW) {
            monitorThread.start();
        }

        super.onStartCommand(intent, flags, startId);
        // Sticky lets the system recreate the service after killing it.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
/**
 * The monitor stays paused while the locked set and delay are swapped, and resumes afterwards.
 */
public void onEvent(LockSettingsChangedEvent event){
    pauseMonitor();
    synchronized (lockedApps) {
        lockedApps = (AppFileHelper.getLockedApps(this));
        lockTimeout = AppUtils.getAppLockDelayTime(this) * 1000L;
        timeoutLabel = AppUtils.formatLockDelay(this,
                lockTimeout / 1000L);
        neverLock = lockTimeout < 0;
    }
    resumeMonitor();
}
    @Override
    public void onDestroy() {
        // make sure the monitor thread is stopped
        monitor.stopped = true;
        // Drops any pending lockRunnable posted to the handler.
        handler.removeCallbacks(lockRunnable);
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(screenOnReceiver);
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Inform the monitor thread to pause checking
     */
    final void pauseMonitor() {
        // Only sets a flag.
        monitor.paused = true;
    }

    /**
     * Inform the monitor thread to resume checking
     */
    final void resumeMonitor() {
        monitor.paused = false;
        // notifyAll must be called while holding monitorThread's lock, or it throws
        // IllegalMonitorStateException; it wakes any thread waiting on that object.
        synchronized (monitorThread) {
            monitorThread.notifyAll();
        }
    }
}
