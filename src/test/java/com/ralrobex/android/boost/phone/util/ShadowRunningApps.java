/*
 * Shadows ActivityManager under Robolectric for the boost tests. run installs each package in the
 * shadow package manager and lists it as a running process whose pid is 100 plus its index.
 * getProcessMemoryInfo maps each pid back through that index to a package to size it, and
 * killBackgroundProcesses only records the package. The lists are static, so they outlive a test
 * until the next run clears them, and they are held in synchronized and concurrent collections.
 */
package com.ralrobex.android.boost.phone.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Running apps for the boost tests: each process holds 50 MB unless set, and every stopped package is kept. */
@Implements(ActivityManager.class)
public class ShadowRunningApps extends ShadowActivityManager {
    public static final List<String> stopped = Collections.synchronizedList(new ArrayList<String>());
    /** A running package's memory in MB, where it is not 50; cleared by run. */
    public static final Map<String, Integer> megabytes = new ConcurrentHashMap<>();
    private static final List<String> running = new CopyOnWriteArrayList<>();

    /** Installs the packages and runs each as a process. */
    public static void run(Context context, String... packages) {
        // Because run clears megabytes, tests must put their sizes after calling run, not before.
        stopped.clear();
        megabytes.clear();
        running.clear();
        running.addAll(Arrays.asList(packages));
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packages[i];
            shadowOf(context.getPackageManager()).installPackage(info);
            shadowOf(context.getPackageManager()).setApplicationIcon(packages[i], new ColorDrawable());
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 100 + i, new String[]{packages[i]}));
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            // Pids outside 100 to 99 plus the number of packages match no package and fall back to
            // the default; for example, pid 102 is the third package, at index 2.
            int index = pids[i] - 100;
            Integer mb = index >= 0 && index < running.size() ? megabytes.get(running.get(index)) : null;
            // dalvikPss is counted in kilobytes, so the default of 50 MB becomes 51200.
            infos[i].dalvikPss = (mb != null ? mb : 50) * 1024;
        }
        return infos;
    }

    @Override
    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        // The process list is left as it is, so a killed package still shows as running.
        stopped.add(packageName);
    }
}
