/*
 * Finds readable external SD card directories and reports space usage for a path.
 * getExternalStorageDirs first checks hasSdCardDevice, then pools candidate paths from three
 * sources: the mount roots of the app's external cache dirs, mount command lines that name known
 * card labels, and the mount point matched by device number in /proc/self/mountinfo. It then keeps
 * readable, visible directories that differ from the primary external storage. getStorageStats
 * turns StatFs block counts into a StorageInfo. All methods are static and share no state.
 */
package com.ralrobex.android.boost.phone.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @Fuction: 内外置SD卡工具类
 */
public final class StorageUtils {

    /**
     * Returns null for a null or empty path, or when StatFs or its getters throw; otherwise it
     * returns a StorageInfo with the byte totals filled in.
     */
    public static StorageInfo getStorageStats(String path) {
        StorageInfo info = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                StorageInfo stats = new StorageInfo(path);
                StatFs fs = new StatFs(path);
                long blockSize = fs.getBlockSize();
                long blocks = fs.getBlockCount();
                long availableBlocks = fs.getAvailableBlocks();
                // Sizes are block counts times block size; for example, 1000 blocks of 4096 bytes
                // with 250 available give 4,096,000 total and 3,072,000 used.
                stats.totalBytes = blockSize * blocks;
                stats.usedBytes = (blocks - availableBlocks) * blockSize;
                info = stats;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Lists /sys/class/block entries whose whole name is mmcblk plus one digit, such as mmcblk1
     * but not mmcblk0p1. It returns true at the first one that has a device/scr entry. A missing
     * directory or any exception yields false.
     */
    public static boolean hasSdCardDevice() {
        boolean hasExtSdCard = false;
        try {
            File dir = new File("/sys/class/block/");
            final File[] mmcBlks = dir.listFiles(new RegexFileFilter("mmcblk\\d$"));
            if (mmcBlks != null) {
                for (File f : mmcBlks) {
                    if (new File(f, "device/scr").exists()) {
                        hasExtSdCard = true;
                        break;
                    }
                }
            }

        } catch (Exception ignored) {
        }
        return hasExtSdCard;
    }

    /**
     * Returns an empty set when hasSdCardDevice is false. Candidate paths may repeat across the
     * three sources; the HashSet keeps each path once.
     */
    public static Set getExternalStorageDirs(Context context) {
        Set availableStorageDirs = new HashSet();
        if (hasSdCardDevice()) {
            List pathResultList = new ArrayList();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                List cacheDirList = getExternalCacheDirList(context);
                if (cacheDirList != null) {
                    pathResultList.addAll(cacheDirList);
                }
            }
            pathResultList.addAll(readMountPoints());
            try {
                String sdcard = findExternalSdCardPath();
                if (!TextUtils.isEmpty(sdcard)) {
                    pathResultList.add(sdcard);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A candidate is dropped if it equals the primary path ignoring case, or if it is a
            // substring of it. For example, with primary /storage/emulated/0, both
            // /storage/emulated/0 and /storage are skipped.
            String primaryPath = Environment.getExternalStorageDirectory().getPath();
            Iterator it = pathResultList.iterator();
            while (it.hasNext()) {
                String rawPath = (String) it.next();
                if (rawPath != null && !primaryPath.equalsIgnoreCase(rawPath) && !primaryPath.contains(rawPath)) {
                    File dirPath = new File(rawPath);
                    if (dirPath.isDirectory() && dirPath.exists() && dirPath.canRead() && !dirPath.isHidden()) {
                        availableStorageDirs.add(rawPath);
                    }
                }
            }
        }
        return availableStorageDirs;
    }

    /**
     * Finds the first whole-disk mmcblk entry that has device/scr, then the matching partition
     * entries, such as mmcblk1p1. It reads the first line of the first partition's dev file, then
     * returns the mount point of a mountinfo line whose device field equals that text. It returns
     * null when no card, partition, dev file or matching line is found.
     */
    private static String findExternalSdCardPath() throws IOException {
        File dir = new File("/sys/class/block/");
        final File[] mmcBlks = dir.listFiles(new RegexFileFilter("mmcblk\\d$"));
        String mmcblk = null;
        for (File f : mmcBlks) {
            Log.d("SDCARD", f.getAbsolutePath());
            if (new File(f, "device/scr").exists()) {
                mmcblk = f.getName();
                Log.d("SDCARD", f.getName());
                break;
            }
        }
        if (mmcblk != null) {
            // Only the first partition in the listing order is used.
            File[] mmcblks = dir.listFiles(new RegexFileFilter(mmcblk + "p\\d+"));
            if (mmcblks.length > 0) {
                Log.d("SDCARD", mmcblks[0].getAbsolutePath());
                String devData = null;
                File devF = new File(mmcblks[0], "dev");
                if (devF.exists()) {
                    FileInputStream fis = new FileInputStream(devF);
                    BufferedReader dev = new BufferedReader(new InputStreamReader(fis));
                    devData = dev.readLine();
                    dev.close();
                }
                Log.d("SDCARD", String.valueOf(devData));
                if (devData != null) {
                    Log.d("SDCARD", devData);
                    File mountDevs = new File("/proc/self/mountinfo");
                    if (mountDevs.exists()) {
                        String sdcardPath = null;
                        FileInputStream fis = new FileInputStream(mountDevs);
                        BufferedReader mountBuf = new BufferedReader(new InputStreamReader(fis));
                        for (; ; ) {
                            String mountLine = mountBuf.readLine();
                            if (mountLine == null) {
                                break;
                            }
                            // Splitting on whitespace, field 2 of a mountinfo line is the
                            // major:minor device number and field 4 is the mount point. No break
                            // follows a match, so the last matching line that is not under an
                            // .android_secure or asec path wins.
                            String[] mountSplit = mountLine.split("\\s+");
                            if (mountSplit.length > 6) {
                                if (mountSplit[2].trim().equalsIgnoreCase(devData)) {
                                    if (!mountSplit[4].contains(".android_secure") && !mountSplit[4].contains("asec")) {
                                        sdcardPath = mountSplit[4];
                                        Log.d("SDCARD", mountSplit[4]);
                                    }
                                }
                            }
                        }
                        mountBuf.close();
                        return sdcardPath;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the mount roots of the mounted external cache dirs, or null if none qualify. KitKat
     * and later report one dir per storage volume; older versions report a single dir. On older
     * versions below Froyo, it builds Android/data/<package>/cache under the external storage
     * directory by hand.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static List getExternalCacheDirList(Context context) {
        File[] dirs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dirs = context.getExternalCacheDirs();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            dirs = new File[]{context.getExternalCacheDir()};
        } else {
            File file = Environment.getExternalStorageDirectory();
            for (String data : new String[]{"Android", "data", context.getPackageName(), "cache"}) {
                file = file == null ? new File(data) : data != null ? new File(file, data) : file;
            }
            dirs = new File[]{file};
        }
        List<String> mountPoints = null;
        if (dirs != null && dirs.length != 0) {
            if (dirs.length == 1) {
                // With exactly one dir, the result is null unless that dir is mounted and external
                // storage is not emulated. An emulated single volume is not treated as a card.
                if (dirs[0] == null || !"mounted".equals(EnvironmentCompat.getStorageState(dirs[0]))) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Environment.isExternalStorageEmulated()) {
                    return null;
                }
            }
            mountPoints = new ArrayList();
            // With one dir, that dir's root is used. With several, index 0 is skipped and only
            // mounted secondary volumes from index 1 on are kept.
            if (dirs.length == 1) {
                mountPoints.add(getMountPointRoot(dirs[0]));
            }
            for (int i = 1; i < dirs.length; i++) {
                if (dirs[i] != null && "mounted".equals(EnvironmentCompat.getStorageState(dirs[i]))) {
                    mountPoints.add(getMountPointRoot(dirs[i]));
                }
            }
            if (mountPoints.isEmpty()) {
                mountPoints = null;
            }
        }
        return mountPoints;
    }

    /**
     * Climbs parent directories while getTotalSpace stays the same, and returns the highest
     * directory that reports the starting size. For example,
     * /storage/sdcard1/Android/data/pkg/cache climbs to /storage/sdcard1 if /storage reports a
     * different total. A null file gives null.
     */
    private static String getMountPointRoot(File f) {
        if (f != null) {
            long totalSpace = f.getTotalSpace();
            while (true) {
                File parent = f.getParentFile();
                if (parent == null || parent.getTotalSpace() != totalSpace) {
                    return f.getAbsolutePath();
                }
                f = parent;
            }
        }
        return null;
    }

    /**
     * Runs the mount command and collects the second space-separated field of each output line
     * that contains one of the listed card labels, keeping it only if that path is a directory.
     * Any exception ends the scan and returns the paths gathered so far.
     */
    private static List readMountPoints() {
        List mountPointList = new ArrayList();
        try {
            InputStream input = Runtime.getRuntime().exec("mount").getInputStream();
            InputStreamReader inputReader = new InputStreamReader(input);
            BufferedReader reader = new BufferedReader(inputReader);
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d("SSS", line);
                if (line.contains("extSdCard") || line.contains("sdcard1") || line.contains("ext_card")
                        || line.contains("MicroSD") || line.contains("emulated/1")) {
                    // Assumes the device comes first and the mount point second, split on single
                    // spaces.
                    String[] fields = line.split(" ");
                    String mountPoint = fields[1];
                    File mountDir = new File(mountPoint);
                    if (mountDir.isDirectory()) {
                        mountPointList.add(mountPoint);
                    }
                }
            }
            inputReader.close();
        } catch (Exception ignored) {
        }
        return mountPointList;
    }
}
