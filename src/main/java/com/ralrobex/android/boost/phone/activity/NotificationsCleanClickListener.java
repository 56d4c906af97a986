/*
 * Starts clean-all on a tap: it hides the clean button, locks the list against swipes and
 * scrolling, starts the slide-out and clean animations, then clears the pending, aggregated and
 * cached notifications.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.notification.aggregation.AggregationCache;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationAggregator;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationMonitorService;

final class NotificationsCleanClickListener implements View.OnClickListener {
    final NotificationsCleanActivity activity;

    NotificationsCleanClickListener(NotificationsCleanActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // cleaningInProgress makes repeat taps do nothing and also blocks row clicks in
        // NotificationItemClickListener; NotificationsLoadTask sets it back to false.
        if (!activity.cleaningInProgress) {
            activity.cleanButtonLayout.setVisibility(View.GONE);
            activity.cleaningInProgress = true;
            // Detaching the touch helper from the list stops any further swipes while the rows
            // animate out.
            activity.touchHelper.attachToRecyclerView(null);
            activity.layoutManager.scrollEnabled = false;
            activity.slideOutNotifications();
            activity.startCleanAnimation();
            
            // pendingNotifications is a static field of the monitor service and may be null.
            if (NotificationMonitorService.pendingNotifications != null) {
                NotificationMonitorService.pendingNotifications.clear();
            }
            
            NotificationAggregator.clearAll(activity);
            AggregationCache.clear(activity);
        }
    }
}
