/*
 * Static helpers over the system process list, the package manager and the mysecurity prefs.
 * getRunningApps is the core: it maps each running package to its summed memory, leaving out this
 * app, packages with the clean-ignore flag in AppsProvider and, by default, system apps.
 * getRunningAppsMemory sums that map, and stopRunningApps kills its packages one at a time. Memory
 * sizes come from PSS in kilobytes and become bytes by multiplying by 1024.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Debug;

import com.ralrobex.android.boost.phone.model.AppListDbHelper;
import com.ralrobex.android.boost.phone.model.AppsProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Junk scan helpers: the set of packages whose cache has been cleaned, the memory that other
 * running apps hold, and the running-app scan and stop of a boost.
 */
public final class JunkScanUtils {

    /**
     * The saved set of cleaned packages; with addInstalled, every installed package is added, as
     * a clean has just cleared their caches.
     */
    public static HashSet loadPackageSet(Context context, boolean addInstalled) {
        // The set that getStringSet returns must not be modified, so it is copied before installed
        // packages are added; a missing key gives an empty set.
        HashSet set = new HashSet(context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .getStringSet("cleaned_package_set", new HashSet<String>()));
        if (addInstalled) {
            for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
                set.add(info.packageName);
            }
        }
        return set;
    }

    public static void savePackageSet(Context context, HashSet set) {
        // commit writes synchronously, so the set is stored when this returns, and the whole
        // stored set is replaced.
        context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
                .putStringSet("cleaned_package_set", set).commit();
    }

    /** The memory (PSS) of the running processes other than this app's, in bytes. */
    public static long getMemoryJunkSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        long size = 0L;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    continue;
                }
                Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{process.pid});
                if (info != null && info.length > 0) {
                    // For example, a total PSS of 20480 kB adds 20971520 bytes.
                    size += info[0].getTotalPss() * 1024L;
                }
            }
        }
        return size;
    }

    /** Memory of the running apps that a boost stops, in bytes. */
    public static long getRunningAppsMemory(Context context) {
        long size = 0L;
        // Uses the default filter, so system apps are not counted.
        for (Long memory : getRunningApps(context).values()) {
            size += memory.longValue();
        }
        return size;
    }

    /** Stops the running apps one by one, reporting the percent done. */
    public static void stopRunningApps(Context context, ScanListener listener) {
        // The set is read once and its size is the divisor, so with 3 apps the reports are 33, 66
        // and 100. An empty set makes no call and no division.
        Set<String> packages = getRunningApps(context).keySet();
        int done = 0;
        for (String packageName : packages) {
            // Each package is killed on its own so progress can be reported after each one.
            killApps(context, Collections.singleton(packageName));
            listener.onProgress(++done * 100 / packages.size());
        }
    }

    public static HashMap<String, Long> getRunningApps(Context context) {
        return getRunningApps(context, true);
    }

    /**
     * Running apps other than this one and those on the ignore list: package name to memory (PSS)
     * in bytes. With skipSystem, system apps are left out.
     */
    public static HashMap<String, Long> getRunningApps(Context context, boolean skipSystem) {
        HashMap<String, Long> apps = new HashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return apps;
        }
        HashSet<String> ignored = new HashSet<>();
        // Rows whose ISCLEANWHITE column is 1 form the ignore list; a null cursor leaves it empty.
        Cursor cursor = context.getContentResolver().query(AppsProvider.CONTENT_URI,
                new String[]{AppListDbHelper.APP_PACKAGENAME}, AppListDbHelper.ISCLEANWHITE + " = ?",
                new String[]{"1"}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ignored.add(cursor.getString(0));
            }
            cursor.close();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The first package of the process names it. With no package list the process name is
            // used, and a process name that is not a package is then skipped by the catch below.
            String packageName = process.pkgList != null && process.pkgList.length > 0
                    ? process.pkgList[0] : process.processName;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
                // The own package, ignored packages and, with skipSystem, FLAG_SYSTEM apps are
                // skipped. && binds tighter than ||, so skipSystem guards only the system check.
                if (packageName.equals(context.getPackageName()) || ignored.contains(packageName)
                        || skipSystem && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{process.pid});
            long memory = info != null && info.length > 0 ? info[0].getTotalPss() * 1024L : 0L;
            Long previous = apps.get(packageName);
            // Several processes of one package add up: 10240 kB and 5120 kB give 15728640 bytes.
            apps.put(packageName, previous == null ? memory : previous + memory);
        }
        return apps;
    }

    public static void killApps(Context context, Set packages) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (Object packageName : packages) {
            // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only ends
            // processes the system treats as background.
            am.killBackgroundProcesses((String) packageName);
        }
    }

    /** Total memory from /proc/meminfo, in bytes; 0 when it can't be read. */
    public static long getTotalSize() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line = reader.readLine();
            reader.close();
            // The first line is MemTotal, and all non-digits are stripped, so "MemTotal: 3867548
            // kB" becomes 3867548 and then 3960369152 bytes. A null line or a bad number ends in
            // the catch and gives 0.
            return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Available memory, in bytes. */
    public static long getFreeSize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // availMem is already in bytes.
        return info.availMem;
    }
}
