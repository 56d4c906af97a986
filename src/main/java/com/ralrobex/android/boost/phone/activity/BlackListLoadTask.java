/*
 * Fills the blacklist screen in three steps: onStart shows the search box, switch bar and progress
 * and clears the search text; runInBackground queries the apps and copies each row's intercept
 * flag into the activity's switchStates; onResult hands the cursor to the list adapter and swaps
 * the progress view for the list. The adapter reads switchStates when it binds rows, so the map is
 * filled before the cursor is shown.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.view.View;

import com.ralrobex.android.boost.phone.util.BackgroundTask;

/**
 * Loads the app list off the main thread, fills switchStates from it, then shows the list.
 */
final class BlackListLoadTask extends BackgroundTask {

    final NotificationCleanerBlackListActivity activity;

    BlackListLoadTask(NotificationCleanerBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onResult(Object result) {
        Cursor rootCursor = (Cursor) result;
        // The adapter is created only once; on later loads changeCursor swaps in the new cursor
        // and closes the old one.
        if (activity.cursorAdapter == null) {
            activity.cursorAdapter = new NotificationCleanerBlackListAdapter(activity, activity, rootCursor);
        } else {
            activity.cursorAdapter.changeCursor(rootCursor);
        }
        activity.appList.setAdapter(activity.cursorAdapter);
        activity.cursorAdapter.notifyDataSetChanged();
        activity.progressLayout.setVisibility(View.GONE);
        activity.appList.setVisibility(View.VISIBLE);
    }

    @Override
    protected final Object runInBackground() {
        Cursor c = activity.queryApps("");
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String packageName = c.getString(c.getColumnIndexOrThrow("PACKAGE_NAME"));
                int intStatus = c.getInt(c.getColumnIndexOrThrow("APP_IS_INTERCEPT_NOTIFICATION"));
                // The switch shows the opposite of the stored flag: an
                // APP_IS_INTERCEPT_NOTIFICATION of 1 gives FALSE (switch off), while 0 or any
                // other value gives TRUE.
                activity.switchStates.put(packageName, intStatus == 1 ? Boolean.FALSE : Boolean.TRUE);
                c.moveToNext();
            }
        }
        return c;
    }

    @Override
    protected final void onStart() {
        activity.searchBoxLayout.setVisibility(View.VISIBLE);
        activity.appList.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.switchLayout.setVisibility(View.VISIBLE);
        activity.searchEdit.setText("");
    }
}
