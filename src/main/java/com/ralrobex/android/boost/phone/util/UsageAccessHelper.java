/*
 * Checks and requests the usage access permission that UsageStatsManager needs. requestUsageAccess
 * opens the usage access settings screen from an Activity and posts AddViewTask and RemoveViewTask
 * for the same hint window.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import java.util.List;

/**
 * @Fuction: 使用访问辅助类
 */
public final class UsageAccessHelper {

    /**
     * 是否获得使用权访问权限
     * @return true 已获得，false 未获得
     */
    public static boolean isUsageAccessGranted(final Context context) {
        // Applies to API 21 and up, where the test is a usage query over all time up to now. A
        // null or empty list, or any exception, counts as not granted. Older versions always
        // report granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            boolean granted = true;
            try {
                long now = System.currentTimeMillis();
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, now);
                if (stats == null || stats.isEmpty()) {
                    granted = false;
                }
            } catch (Exception e) {
                granted = false;
            }
            return granted;
        } else {
            return true;
        }
    }

    /**
     * 请求使用访问权限
     * @param context 上下文
     */
    public static void requestUsageAccess(Context context, com.ralrobex.android.boost.phone.view.UsageSettingHintWindow hintWindow) {
        if (context != null) {
            try {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                ((Activity) context).startActivityForResult(intent, 103);
                // Each new Handler binds to the calling thread's Looper, so this must run on a
                // thread that has one. The hint appears after 500 ms and is dismissed at 10,500
                // ms, about 10 seconds later. A non-Activity context fails the cast, and neither
                // task is posted.
                new Handler().postDelayed(new AddViewTask(hintWindow), 500);
                new Handler().postDelayed(new RemoveViewTask(hintWindow), 10500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
