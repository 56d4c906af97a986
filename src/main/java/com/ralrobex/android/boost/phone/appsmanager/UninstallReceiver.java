/*
 * Keeps the AppsProvider table in step with package add and remove broadcasts. On an add, it
 * builds an AppBean and writes a row: it updates a single existing row, collapses duplicate rows
 * into one that keeps the first row's clean-white and intercept flags, or inserts a new row, and
 * then posts AppInstalledEvent. On a remove, it marks the row as uninstalled instead of deleting
 * it and posts a StringHolder with the package name. On API 18 and later it also drops that
 * package's cached notifications and stored notification rows, then refreshes the aggregation
 * settings. Exceptions thrown in the main body are swallowed.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.bean.AppBean;
import com.ralrobex.android.boost.phone.holder.StringHolder;
import com.ralrobex.android.boost.phone.holder.AppInstalledEvent;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationMonitorService;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) return;
        if (!(Intent.ACTION_PACKAGE_ADDED
                .equalsIgnoreCase(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED
                .equalsIgnoreCase(intent.getAction()))) {
            return;
        }
        if (intent.getData() == null) return;
        String data = intent.getData().toString();
        if (!data.startsWith("package:")) {
            return;
        }
        // A data URI of "package:x.y" yields "x.y".
        String packageName = data.substring("package:".length());
        if ("com.fw.appshare".endsWith(packageName)) {
            return;
        }
        // The empty catch at the end swallows any provider or lookup failure, so the broadcast
        // never crashes the app.
        try {
            // 新安装的应用
            if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(intent.getAction())) {
                AppBean appBean = AppFileHelper.getAppBean(context, packageName);

                // With no bean, nothing is written and no event is posted.
                if (appBean == null) return;
                Uri mRootUri = AppsProvider.CONTENT_URI;
                Cursor cursor = context.getContentResolver().query(mRootUri, null, "PACKAGE_NAME=?", new String[]{packageName}, null);
                // Exactly one row means the app is known, so it is updated in place.
                if (cursor != null && cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    int uninstallType = cursor.getInt(cursor.getColumnIndex("APP_IS_UNINSTALL"));

                    ContentValues cv = new ContentValues();
                    cv.put("APP_VERSION", appBean.version);
                    cv.put("APP_SIZE", appBean.size);
                    cv.put("APP_LAST_MODI_VALUE", appBean.lastModifiedValue);
                    cv.put("APP_LAST_MODI", appBean.lastModified);
                    cv.put("APP_SIZE_VALUE", appBean.sizeValue);
                    cv.put("APP_APK_PATH", appBean.apkPath);
                    cv.put("APP_IS_UNINSTALL", 0);
                    // A row flagged as uninstalled means this is a reinstall (update type 0);
                    // otherwise the package was already present and is being replaced (update type
                    // 1).
                    if (uninstallType == 1) {
                        cv.put("APP_UPDATE_TYPE", 0);
                    } else {
                        cv.put("APP_UPDATE_TYPE", 1);
                    }
                    context.getContentResolver().update(mRootUri, cv, "PACKAGE_NAME=?", new String[]{packageName});

                } else if (cursor != null && cursor.getCount() > 1) {
                    cursor.moveToFirst();
                    int white = cursor.getInt(cursor.getColumnIndex("IS_CLEAN_WHITE"));
                    int intercept = cursor.getInt(cursor.getColumnIndex("APP_IS_INTERCEPT_NOTIFICATION"));
                    // Deleting before the insert leaves exactly one row for the package.
                    context.getContentResolver().delete(mRootUri, "PACKAGE_NAME=?", new String[]{packageName});

                    ContentValues value = new ContentValues();
                    value.put("APP_NAME", appBean.appName);
                    value.put("PACKAGE_NAME", appBean.packageName);
                    value.put("APP_VERSION", appBean.version);
                    value.put("APP_SIZE", appBean.size);
                    value.put("APP_LAST_MODI_VALUE", appBean.lastModifiedValue);
                    value.put("APP_LAST_MODI", appBean.lastModified);
                    value.put("APP_SIZE_VALUE", appBean.sizeValue);
                    value.put("APP_APK_PATH", appBean.apkPath);
                    value.put("APP_TYPE", appBean.type);
                    value.put("APP_IS_UNINSTALL", 0);
                    value.put("IS_CLEAN_WHITE", white);
                    value.put("APP_UPDATE_TYPE", 1);
                    value.put("APP_IS_INTERCEPT_NOTIFICATION", intercept);
                    context.getContentResolver().insert(mRootUri, value);

                } else {
                    // 新增
                    ContentValues value = new ContentValues();
                    // A new row starts with clean-white 0 and update type 0, and its intercept
                    // flag comes from AppFileHelper.shouldInterceptNotification.
                    value.put("APP_NAME", appBean.appName);
                    value.put("PACKAGE_NAME", appBean.packageName);
                    value.put("APP_VERSION", appBean.version);
                    value.put("APP_SIZE", appBean.size);
                    value.put("APP_LAST_MODI_VALUE", appBean.lastModifiedValue);
                    value.put("APP_LAST_MODI", appBean.lastModified);
                    value.put("APP_SIZE_VALUE", appBean.sizeValue);
                    value.put("APP_APK_PATH", appBean.apkPath);
                    value.put("APP_TYPE", appBean.type);
                    value.put("APP_IS_UNINSTALL", 0);
                    value.put("IS_CLEAN_WHITE", 0);
                    value.put("APP_UPDATE_TYPE", 0);
                    value.put("APP_IS_INTERCEPT_NOTIFICATION", AppFileHelper.shouldInterceptNotification(context, appBean.packageName) ? 1 : 0);
                    context.getContentResolver().insert(mRootUri, value);
                }
                if (cursor != null) {
                    cursor.close();
                }

                intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

                // Posted only after the provider write for any of the three cases.
                de.greenrobot.event.EventBus.getDefault().post(new AppInstalledEvent());
            } else if (Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(intent.getAction())) {
                ContentValues cv = new ContentValues();
                // The row is kept with the flag set to 1, so a later add finds it and records a
                // reinstall.
                cv.put("APP_IS_UNINSTALL", 1);
                Uri root = AppsProvider.CONTENT_URI;
                context.getContentResolver().update(root, cv, "PACKAGE_NAME=?", new String[]{packageName});
                de.greenrobot.event.EventBus.getDefault().post(new StringHolder(packageName));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    removeNotificationsFor(packageName);
                    // A failed delete is only printed and does not stop the refresh below.
                    try {
                        String selection = "pkg = ?";
                        context.getContentResolver().delete(NotificationProvider.CONTENT_URI, selection, new String[]{packageName});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AggregationSettings.refresh(context);
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Remove all notifications coming from the given package name
     */
    private static void removeNotificationsFor(String packageName) {
        // Matching keys are gathered first and removed after the loop, because removing from the
        // map while iterating its entrySet can throw ConcurrentModificationException.
        List<String> listToRemove = new ArrayList<String>();

        // An empty name names no package, so it returns early.
        if (NotificationMonitorService.activeNotifications == null || NotificationMonitorService.activeNotifications.isEmpty() || TextUtils.isEmpty(packageName)) {
            return;
        }

        for (Object item : NotificationMonitorService.activeNotifications.entrySet()) {
            // Raw entries are cast here: keys to String and values to StatusBarNotification.
            Map.Entry entry = (Map.Entry) item;
            // A notification matches when it comes from exactly this package.
            if (packageName.equals(((StatusBarNotification) entry.getValue()).getPackageName())) {
                listToRemove.add((String) entry.getKey());
            }
        }

        if (!listToRemove.isEmpty()) {
            for (String entryToRemove : listToRemove) {
                NotificationMonitorService.activeNotifications.remove(entryToRemove);
            }
        }
    }
}
