/*
 * Static readers for the device info screen: screen size from the display, camera resolution found
 * by opening each camera, RAM and storage usage grouped for display, and CPU details from /proc
 * and /sys. The camera, CPU and file readers swallow their own failures and return zeros, partial
 * maps, N/A or null instead of throwing.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.ItemGroup;
import com.ralrobex.android.boost.phone.bean.NameValuePair;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads what the device reports for the device info screen.
 */
public final class DeviceInfoHelper {

    // Full screen size in pixels, e.g. "1080x1920"
    public static String getResolution(Context context) {
        // getRealMetrics counts the system bars too, so the size is the whole panel rather than
        // the app area.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    // Largest picture of the back (index 0) and front (index 1) camera in megapixels; 0 where there is none
    public static int[] getCameraMegaPixels() {
        int[] megaPixels = new int[2];
        // With no cameras, both entries stay 0.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera camera = null;
            try {
                Camera.getCameraInfo(id, info);
                // Opening fails when the camera is busy or denied; the catch then leaves that
                // entry as it was, and finally still releases any camera that did open.
                camera = Camera.open(id);
                for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
                    // info.facing is 0 for back and 1 for front, and several cameras facing the
                    // same way keep the largest. For example, 3264x2448 is 7990272 pixels, about
                    // 7.99, rounded to 8.
                    megaPixels[info.facing] = Math.max(megaPixels[info.facing], Math.round(size.width * size.height / 1000000f));
                }
            } catch (Exception e) {
            } finally {
                if (camera != null) {
                    camera.release();
                }
            }
        }
        return megaPixels;
    }

    // RAM, internal storage and any SD card, each as "used / total"
    public static ItemGroup getMemoryInfoGroup(Context context) {
        ItemGroup group = new ItemGroup();
        group.key = "STORAGE";
        group.title = context.getString(R.string.storage_memory);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Used RAM is total minus available.
        group.entries.add(usage(context.getString(R.string.ram), memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem));
        // A null result from StorageUtils leaves the row out.
        StorageInfo internal = StorageUtils.getStorageStats(Environment.getDataDirectory().getPath());
        if (internal != null) {
            group.entries.add(usage(context.getString(R.string.internal_storage), internal.usedBytes, internal.totalBytes));
        }
        // Every card gets the same sd_card label.
        for (Object path : StorageUtils.getExternalStorageDirs(context)) {
            StorageInfo card = StorageUtils.getStorageStats((String) path);
            if (card != null) {
                group.entries.add(usage(context.getString(R.string.sd_card), card.usedBytes, card.totalBytes));
            }
        }
        return group;
    }

    private static NameValuePair usage(String name, long used, long total) {
        NameValuePair pair = new NameValuePair();
        pair.name = name;
        pair.value = AppUtils.formatSize(used) + " / " + AppUtils.formatSize(total);
        return pair;
    }

    /**
     * The "key : value" lines of /proc/cpuinfo (a later line wins, so "processor" holds the last
     * core's index) plus min_freq and max_freq of core 0. Empty when /proc/cpuinfo can't be read.
     */
    public static Map getCpuInfo(Context context) {
        Map info = new HashMap();
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // colon > 0 skips blank lines and lines with no key before the colon.
                if (colon > 0) {
                    info.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            reader.close();
            // Runs only when /proc/cpuinfo was read. A missing file gives N/A, and a non-numeric
            // one throws a NumberFormatException that the catch swallows, leaving the key unset.
            info.put("min_freq", formatFrequency(readSysFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")));
            info.put("max_freq", formatFrequency(readSysFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")));
        } catch (Exception e) {
        }
        return info;
    }

    // kHz as read from cpufreq, e.g. "1800000" gives "1800MHZ"
    private static String formatFrequency(String kiloHertz) {
        // Integer division truncates, so 1804800 kHz gives 1804MHZ.
        return TextUtils.isEmpty(kiloHertz) ? "N/A" : Long.valueOf(kiloHertz) / 1000 + "MHZ";
    }

    // First line of a system file, trimmed; null when it can't be read
    public static String readSysFile(String path) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                String line = reader.readLine();
                // An empty file gives null, the same as an unreadable one.
                return line == null ? null : line.trim();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
