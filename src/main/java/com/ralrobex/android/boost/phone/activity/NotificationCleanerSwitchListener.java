/*
 * Handles the notification aggregation switch. It saves the new state in AggregationSettings,
 * shows or collapses the content layout and updates the status text. Turning it off also clears
 * AggregationCache and cancels the aggregated notification.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationCache;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationAggregator;

final class NotificationCleanerSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final NotificationCleanerBlackListActivity activity;

    NotificationCleanerSwitchListener(NotificationCleanerBlackListActivity notificationcleanerblacklistactivity) {
        activity = notificationcleanerblacklistactivity;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        AggregationSettings.setEnabled(activity, isChecked);
        // GONE rather than INVISIBLE, so the collapsed content takes no layout space.
        activity.contentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity.switchStatusText.setText(isChecked ? R.string.notification_switch_status_on : R.string.notification_switch_status_off);
        // The setting is written before this cleanup, so the off state is already stored if a
        // cleanup call throws.
        if (!isChecked) {
            AggregationCache.clear(activity);
            NotificationAggregator.cancel(activity);
        }
    }
}
