/*
 * Loads the list of backed-up apps, then refreshes the apps manager list. doInBackground turns
 * each backup row into a "package:version" key. onPostExecute replaces the activity's backupKeys
 * with those keys, rebuilds the sort order from sortType, queries installed apps, and creates the
 * adapter or swaps in the new cursor. On the first load it also reveals the list.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.view.View;

import com.ralrobex.android.boost.phone.model.BackupAppsProvider;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

final class BackupListLoader extends BackgroundTask {

    final AppsManagerActivity activity;

    BackupListLoader(AppsManagerActivity appsmanageractivity) {
        activity = appsmanageractivity;
    }

    @Override
    protected final Object doInBackground() {
        // Backup rows come newest first by _id; a null cursor gives an empty list.
        Cursor cursor = activity.getContentResolver().query(BackupAppsProvider.CONTENT_URI, null, "", null, "_id DESC");
        List packageAndVersions = new ArrayList();
        if(cursor!=null){
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String pkg = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
                String version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));
                // The key uses the same "package:version" form that AppsManagerAdapter looks up
                // when marking backed-up rows.
                packageAndVersions.add(pkg+":"+version);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return packageAndVersions;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        activity.backupKeys.clear();
        activity.backupKeys.addAll(list);
        activity.buildSortOrder(activity.sortType);
        Cursor cursor2 = activity.queryInstalledApps();
        // The adapter is created on the first load and afterwards only given the new cursor;
        // changeCursor closes the old one.
        if (activity.adapter == null) {
            activity.adapter = new AppsManagerAdapter(activity, activity, cursor2);
        } else {
            activity.adapter.changeCursor(cursor2);
        }
        // Once the first load has hidden the progress layout, later reloads skip this block.
        if (activity.initProgressLayout.getVisibility() == View.VISIBLE) {
            activity.initProgressLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.searchBoxLayout.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
