package com.ralrobex.android.boost.phone.appsmanager;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.ralrobex.android.boost.phone.bean.AppBean;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.util.AppUtils;

import org.json.JSONArray;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Installed apps and their APK files: reading, opening, uninstalling, and the backup folder.
 */
public final class AppFileHelper {

    /** The applist row of an installed package, or null when it is not installed. */
    public static AppBean getAppBean(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            AppBean bean = new AppBean();
            bean.appName = info.applicationInfo.loadLabel(pm).toString();
            bean.packageName = packageName;
            bean.version = info.versionName;
            bean.apkPath = info.applicationInfo.sourceDir;
            bean.sizeValue = new File(bean.apkPath).length();
            bean.size = AppUtils.formatSize(bean.sizeValue);
            bean.lastModifiedValue = info.lastUpdateTime;
            bean.lastModified = DateFormat.getDateInstance().format(new Date(info.lastUpdateTime));
            bean.type = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 0 : 1;
            return bean;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's label, or null when the package is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void uninstallApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    /** Where BackupTask puts the APK copies. */
    public static String getBackupDir() {
        return new File(Environment.getExternalStorageDirectory(), "AppsBackup").getAbsolutePath();
    }

    /** The text with the characters a file name cannot hold replaced by "_"; "" for null. */
    public static String toSafeFileName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** Apps boost never stops at first: this app and the home screens. */
    public static List<String> getDefaultIgnoreApps(Context context) {
        List<String> apps = new ArrayList<String>();
        apps.add(context.getPackageName());
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            apps.add(info.activityInfo.packageName);
        }
        return apps;
    }

    /** Apps that hold private things: gallery, messaging, contacts and e-mail. */
    public static HashSet<String> getRecommendedLockApps(Context context) {
        HashSet<String> apps = new HashSet<String>();
        String[] categories = {Intent.CATEGORY_APP_GALLERY, Intent.CATEGORY_APP_MESSAGING,
                Intent.CATEGORY_APP_CONTACTS, Intent.CATEGORY_APP_EMAIL};
        for (String category : categories) {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, category);
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                apps.add(info.activityInfo.packageName);
            }
        }
        return apps;
    }

    /** The packages chosen in the apps locker (APP_IS_LOCKED = 1). */
    public static HashSet<String> getLockedApps(Context context) {
        HashSet<String> apps = new HashSet<String>();
        android.database.Cursor cursor = context.getContentResolver().query(AppsProvider.CONTENT_URI,
                new String[] {"PACKAGE_NAME"}, "APP_IS_LOCKED = ?", new String[] {"1"}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                apps.add(cursor.getString(0));
            }
            cursor.close();
        }
        return apps;
    }

    /** Marks the listed packages' notifications as intercepted. */
    public static void saveNotificationWhiteList(Context context, JSONArray list) {
        ContentValues values = new ContentValues();
        values.put("APP_IS_INTERCEPT_NOTIFICATION", 1);
        for (int i = 0; i < list.length(); i++) {
            context.getContentResolver().update(AppsProvider.CONTENT_URI, values, "PACKAGE_NAME=?",
                    new String[] {list.optString(i)});
        }
    }

    public static boolean shouldInterceptNotification(Context context, String packageName) {
        return AggregationSettings.getDefaultNotificationWhiteList(context).contains(packageName);
    }
}
