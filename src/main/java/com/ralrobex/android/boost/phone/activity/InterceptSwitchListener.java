/*
 * Writes one app's switch change to AppsProvider and mirrors it into the activity's switchStates.
 * Each bound row gets its own instance, which holds that row's package name.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.ContentValues;
import android.content.Context;
import android.widget.CompoundButton;

import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.util.StatsReporter;

final class InterceptSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationCleanerBlackListAdapter adapter;
    final String packageName;
    final Context context;

    InterceptSwitchListener(NotificationCleanerBlackListAdapter adapter, String packageName, Context context) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user are acted on. bindView calls setChecked on a recycled row while
        // the previous listener is still attached; without this check, that call would write to
        // the old package's row.
        if (buttonView.isPressed()) {
            // A checked switch means the app's notifications are not intercepted
            ContentValues values = new ContentValues();
            // Example: switching on (isChecked true) stores 0 and switching off stores 1, which
            // matches how BlackListLoadTask reads the flag back.
            values.put("APP_IS_INTERCEPT_NOTIFICATION", isChecked ? 0 : 1);
            int updated = adapter.activity.getContentResolver().update(AppsProvider.CONTENT_URI, values, 
                    "PACKAGE_NAME=?", new String[] {packageName});
            // switchStates changes only when a row matched, so it stays in line with the stored flag.
            if (updated > 0) {
                adapter.activity.switchStates.put(packageName, isChecked);
            }
            // Only turning a switch on is logged; turning it off is not.
            if (isChecked) {
                StatsReporter.logNotificationAggregation(context, "not_intercept_notification", packageName);
            }
        }
    }
}
