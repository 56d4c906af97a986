/*
 * Background loader for the app lock list. It queries all apps, records which are recommended and
 * which are currently locked, then binds the cursor to the list. While the list comes back empty
 * in modes 0 and 1, it retries once a second up to five times before showing whatever it has. It
 * shares state through fields on AppsStatusManagerActivity and hides the list behind a progress
 * view while loading.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import com.fw.basemodules.util.SimpleAsyncTask;

final class LoadAppsTask extends SimpleAsyncTask {
    final AppsStatusManagerActivity activity;

    LoadAppsTask(AppsStatusManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground() {
        // An empty filter asks for every app; changed flags a missing or empty result for the
        // retry check in onPostExecute.
        Cursor cursor = activity.queryApps("");
        if (cursor == null || cursor.getCount() == 0) {
            activity.changed = true;
        } else {
            activity.changed = false;
        }
        if (cursor != null) {
            int locked;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
                if (cursor.getInt(cursor.getColumnIndexOrThrow("APP_IS_RECOMMENDED_LOCK")) == 1) {
                    activity.selectedPackages.add(packageName);
                }
                // The lock state is read from whichever column lockColumn names.
                if (cursor.getInt(cursor.getColumnIndexOrThrow(activity.lockColumn)) == 1) {
                    locked = 1;
                } else {
                    locked = 0;
                }
                activity.checkedStates.put(packageName, locked != 0 ? Boolean.valueOf(true) : Boolean.valueOf(false));
                cursor.moveToNext();
            }
        }
        // The cursor is left open and handed to the adapter, which owns it from then on.
        return cursor;
    }

    @Override
    protected final void onPreExecute() {
        activity.updateTitle();
        activity.lockButtonLayout.setVisibility(View.GONE);
        activity.searchBoxLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.initProgressLayout.setVisibility(View.VISIBLE);
        if (activity.headerView != null) {
            activity.listView.removeHeaderView(activity.headerView);
            activity.resetHeaderView();
        }
        activity.searchEdit.setText("");
        activity.listView.setAdapter(null);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (activity.changed && (cursor == null || cursor.getCount() == 0)) {
            // Example, with selectionCount starting at 0: a first empty result makes it 1 and
            // schedules a retry. Counts 1 to 5 retry, and a sixth empty result falls through to
            // bind an empty list.
            activity.selectionCount++;
            // Retry a few times while the app list is still empty
            if ((activity.mode == 0 || activity.mode == 1) && activity.selectionCount <= 5) {
                new Handler().postDelayed(new AppsStatusRetryRunnable(this), 1000);
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
        }
        if (activity.mode == 0) {
            activity.resetRecommendedSelection();
        }
        activity.updateListState();
        if (activity.headerView != null) {
            activity.listView.addHeaderView(activity.headerView);
        }
        if (activity.adapter == null) {
            activity.adapter = new AppsStatusAdapter(activity, activity, cursor);
        } else {
            // Reusing the adapter swaps in the new cursor, and changeCursor also closes the
            // previous one.
            activity.adapter.changeCursor(cursor);
        }
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        // Mode 0 shows the lock button and hides search; every other mode hides the lock button
        // and shows search.
        activity.lockButtonLayout.setVisibility(activity.mode == 0 ? View.VISIBLE : View.GONE);
        activity.searchBoxLayout.setVisibility(activity.mode == 0 ? View.GONE : View.VISIBLE);
        activity.initProgressLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.updateMenuItems();
    }
}
