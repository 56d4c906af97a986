/*
 * Rebuilds a table of installed apps. reloadApps reads the flags already stored through
 * AppsProvider, lists installed packages, builds an AppBean for each, deletes the rows and inserts
 * fresh ones in one transaction, then tells registered listeners. Clean white list, locked and
 * notification intercept flags survive a forced reload by being gathered into sets before the
 * delete, and default lists are merged in once, guarded by SharedPreferences booleans.
 * fetchNotificationWhiteList refreshes a remotely fetched white list no more often than a stored
 * timeout allows. One lazily created instance is shared, and reloadApps is synchronized on it.
 */
package com.ralrobex.android.boost.phone.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.bean.AppBean;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotifyWhiteListLoader;
import com.fw.basemodules.utils.CipherUtils;
import com.fw.basemodules.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App list manager to load and refresh from installed apps to DB
 */
public final class AppListManager {

    private Context context;

    /**
     * Created by the first getInstance call and reused afterwards; the context passed to later
     * calls is ignored.
     */
    private static AppListManager instance;

    /**
     * Raw list: notifyListeners casts each element to AppListListener, so anything else added here
     * throws ClassCastException during a reload.
     */
    public List listeners = new ArrayList();

    private AppListManager(Context context) {
        // Keeping the application context rather than the caller's keeps this long-lived singleton
        // from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static AppListManager getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new AppListManager(context);
        }
        return instance;
    }



    /**
     * Reload installed apps into the DB
     * @param forceRefresh reload even if the DB already has apps, keeping their flags
     */
    final synchronized void reloadApps(boolean forceRefresh)
    {
        Cursor c = null;
        // Packages whose flag is 1 in the current rows are collected into these sets before the
        // table is deleted, so saveAppsToDb can write the same flags into the rebuilt rows.
        HashSet<String> cleanWhiteListSet = new HashSet<String>();
        HashSet<String> isLockedPackageSet = new HashSet<String>();
        HashSet<String> isInterceptNotificationPackageSet = new HashSet<String>();
        try
        {
            //checking in db
            c = context.getContentResolver().query(AppsProvider.CONTENT_URI, null, null, null, null);
            // Rows exist and no force: the table is left as it is and only the white list timeout
            // is checked. A null cursor or an empty table falls through to a full load even
            // without force.
            if (c != null && c.getCount() > 0 && !forceRefresh)
            {
                fetchNotificationWhiteList();
                return;
            }

            if (c != null && c.getCount() > 0 && forceRefresh)
            {
                // getColumnIndexOrThrow throws if a column is missing; the catch below then keeps
                // whatever the sets gathered so far and the reload goes on.
                c.moveToFirst();
                while (!c.isAfterLast())
                {
                    String packageName = c.getString(c.getColumnIndexOrThrow(AppListDbHelper.APP_PACKAGENAME));
                    int isCleanWhite = c.getInt(c.getColumnIndexOrThrow(AppListDbHelper.ISCLEANWHITE));
                    int isLocked = c.getInt(c.getColumnIndexOrThrow(AppListDbHelper.APP_IS_LOCKED_FIELD));
                    int isInterceptNotification = c.getInt(c.getColumnIndexOrThrow(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION_FIELD));
                    if (isCleanWhite == 1)
                    {
                        cleanWhiteListSet.add(packageName);
                    }
                    if (isLocked == 1)
                    {
                        isLockedPackageSet.add(packageName);
                    }
                    if (isInterceptNotification == 1)
                    {
                        isInterceptNotificationPackageSet.add(packageName);
                    }
                    c.moveToNext();
                }
            }
        }catch (Exception e)
        {
            // A failed query or scan is printed and ignored; the reload continues with the sets as
            // they stand.
            e.printStackTrace();
        }
        finally
        {
            if(c != null)
                c.close();
        }

        final Set<String> installedPackages = DeviceInfoUtils.getInstalledPackages(context);

        //app is loading.
        notifyLoadStarted();

        //No installed apps
        if (installedPackages != null && installedPackages.size() == 0)
        {
            //notify zero app.
            notifyNoApps();
            // Returning here leaves the existing rows in place, since deleteAllApps has not run
            // yet.
            return;
        }

        final List<AppBean> allApps = new ArrayList<AppBean>();


        //load all installed apps
        for (String packageName : installedPackages)
        {
            // Every AppBean is built before anything is deleted, so the old rows stay readable
            // while packages are inspected.
            AppBean appBean = AppFileHelper.getAppBean(context, packageName);
            allApps.add(appBean);

            //app is loaded.
            notifyAppLoaded();
        }

        //first delete db
        deleteAllApps();

        // check reset ignore list flag
        SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        // While the added_default_ignore_list_apps flag is unset, the default ignore packages join
        // the clean white list set and the flag is committed. Example: defaults {a, b} with no
        // stored flags give {a, b} on the first run; later runs do not re-add them, so a package
        // the user cleared stays cleared.
        if(!sharedPreferences.getBoolean("added_default_ignore_list_apps", false))
        {
            List<String> defaultIgnoreApps = AppFileHelper.getDefaultIgnoreApps(context);
            cleanWhiteListSet.addAll(defaultIgnoreApps);
            sharedPreferences.edit().putBoolean("added_default_ignore_list_apps", true).commit();
        }

        // Same one-time merge for the notification intercept set, guarded by its own flag.
        if(!sharedPreferences.getBoolean("added_default_notification_white_list", false))
        {
            List<String> defaultIgnoreList = AggregationSettings.getDefaultNotificationWhiteList(context);
            isInterceptNotificationPackageSet.addAll(defaultIgnoreList);
            sharedPreferences.edit().putBoolean("added_default_notification_white_list", true).commit();
        }

        // The recommended lock set is recomputed on each reload instead of carried over from the
        // old rows.
        boolean success = saveAppsToDb(allApps, cleanWhiteListSet, isLockedPackageSet, isInterceptNotificationPackageSet, AppFileHelper.getRecommendedLockApps(context));
        if (success)
        {
            // Set only after a successful save, in the default preferences file rather than the
            // mysecurity file.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("APPS_DB_INITED", true).apply();
            notifyListeners();
        }
        else
        {
            //notify zero app.
            notifyNoApps();
        }

        // A forced reload skips the white list check; a normal reload reaches this point only when
        // the table was empty and runs the check after saving.
        if (!forceRefresh)
        {
            fetchNotificationWhiteList();
        }
    }


    /**
     * request notification white list when the cached one has timed out
     */
    private void fetchNotificationWhiteList()
    {
        try
        {
            //request the notification white list
            SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
            // With no stored time lastTime is 0, so the first call always requests. Example: with
            // the one-day default of 86400000 ms and a last request 25 hours ago, the gap of
            // 90000000 ms exceeds it and a new request is made.
            long lastTime = sharedPreferences.getLong("NOTIFICATION_WHITE_LIST_LAST_REQUEST_TIME", 0);
            // Reading and writing use the identical key string, so changing one without the other
            // would make the saved timeout unreadable and fall back to one day.
            long nextRequestTime = sharedPreferences.getLong("NOTIFICATION_WHITE_LIST_LAST_TIMEOUT ", 86400000L);
            if(System.currentTimeMillis() - lastTime >nextRequestTime)
            {
                NotifyWhiteListLoader loader = new NotifyWhiteListLoader(context);
                String result = (String) loader.request();
                // A null or empty result leaves the prefs untouched, so the request is tried again
                // on the next call.
                if(!TextUtils.isEmpty(result))
                {
                    // decode the result
                    new CipherUtils();
                    String body = CipherUtils.decode(result, -15);

                    // Parse the JSON
                    JSONObject jsonObject = new JSONObject(body);
                    // Expects a data object holding a list array and a timeOut number. A missing
                    // data or list throws, the catch swallows it and nothing is saved; a missing
                    // timeOut is stored as 0, so the next call requests again.
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = data.optJSONArray("list");
                    long newTime = data.optLong("timeOut");

                    //Save the data to SharedPreferences
                    sharedPreferences.edit()
                                     .putString("KEY_NOTIFICATION_WHITE_LIST", jsonArray.toString())
                                     .putLong("NOTIFICATION_WHITE_LIST_LAST_REQUEST_TIME", System.currentTimeMillis())
                                     .putLong("NOTIFICATION_WHITE_LIST_LAST_TIMEOUT ", newTime).apply();

                    // save notification white list
                    AppFileHelper.saveNotificationWhiteList(context, jsonArray);
                }
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * save all installed apps to DB
     * @param allApps: all installed apps.
     * @return true if the apps were saved
     */
    private boolean saveAppsToDb(List<AppBean> allApps, HashSet<String> isCleanWhiteListSet,
                                 HashSet<String> isLockedPackageSet, HashSet<String> isInterceptNotificationPackageSet,
                                 HashSet<String> lockRecommendSet) {

        // Inserts go straight through a new AppListDbHelper rather than through AppsProvider, and
        // all rows share one transaction.
        SQLiteDatabase db = null;
        try {
            AppListDbHelper dbHelper = new AppListDbHelper(context);
            db = dbHelper.getWritableDatabase();

            // begin
            db.beginTransaction();

            // Each flag is 1 when the package is in the matching set, else 0. Example: a package
            // only in the clean white and recommended sets gets ISCLEANWHITE 1, RECOMMEND 1,
            // LOCKED 0, INTERCEPT 0.
            for (AppBean app : allApps) {
                ContentValues values = new ContentValues();

                values.put(AppListDbHelper.APP_NAME, app.appName);
                values.put(AppListDbHelper.APP_PACKAGENAME, app.packageName);
                values.put(AppListDbHelper.APP_VERSION, app.version);
                values.put(AppListDbHelper.APP_SIZE, app.size);
                values.put(AppListDbHelper.APP_LASTMODI_VALUE, app.lastModifiedValue);
                values.put(AppListDbHelper.APP_LASTMODI, app.lastModified);
                values.put(AppListDbHelper.APP_SIZE_VALUE, app.sizeValue);
                values.put(AppListDbHelper.APP_APK_PATH, app.apkPath);
                values.put(AppListDbHelper.APP_TYPE, app.type);

                if (isCleanWhiteListSet.contains(app.packageName))
                {
                    values.put(AppListDbHelper.ISCLEANWHITE, 1);
                }
                else
                {
                    values.put(AppListDbHelper.ISCLEANWHITE, 0);
                }

                if (isLockedPackageSet.contains(app.packageName))
                {
                    values.put(AppListDbHelper.APP_IS_LOCKED_FIELD, 1);
                }
                else
                {
                    values.put(AppListDbHelper.APP_IS_LOCKED_FIELD, 0);
                }

                if (lockRecommendSet.contains(app.packageName))
                {
                    values.put(AppListDbHelper.APP_IS_RECOMMEND_LOCK_FIELD, 1);
                }
                else
                {
                    values.put(AppListDbHelper.APP_IS_RECOMMEND_LOCK_FIELD, 0);
                }

                if (isInterceptNotificationPackageSet.contains(app.packageName))
                {
                    values.put(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION_FIELD, 1);
                }
                else
                {
                    values.put(AppListDbHelper.APP_IS_INTERCEPT_NOTIFICATION_FIELD, 0);
                }

                // insert returns -1 instead of throwing when a row fails, so that row is dropped
                // while the rest still commit.
                db.insert(AppListDbHelper.APPLIST_TABLE, null, values);
            }

            // set success
            db.setTransactionSuccessful();

            // commit
            db.endTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            // false makes reloadApps call notifyNoApps and leave APPS_DB_INITED unset.
            return false;
        } finally {
            if (db != null) {
                // A failed insert leaves the transaction open; ending it rolls the rows back.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                // Closing here releases the connection opened by this call's own helper.
                db.close();
            }
        }

        return true;
    }

    /**
     * delete all apps info from DB
     *
     * @return true if the delete succeeded
     */
    private boolean deleteAllApps() {
        boolean isSuccess = true;
        try {
            // A null selection deletes every row behind the provider URI; any exception is printed
            // and reported as false.
            context.getContentResolver().delete(AppsProvider.CONTENT_URI, null, null);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    private void notifyLoadStarted()
    {
        if(listeners != null)
        {
            for (Object listener : listeners)
            {
            }
        }
    }

    private void notifyAppLoaded()
    {
        if(listeners != null)
        {
            for (Object listener : listeners)
            {
            }
        }
    }

    private void notifyNoApps()
    {
        if(listeners != null)
        {
            for (Object listener : listeners)
            {
            }
        }
    }

    /**
     * Called only after a successful save; each listener runs on the thread running reloadApps,
     * while the synchronized lock is still held.
     */
    private void notifyListeners() {
        if (listeners != null) {
            for (Object listener : listeners) {
                ((AppListListener) listener).onAppListChanged();
            }
        }
    }
}
