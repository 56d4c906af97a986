/*
 * Plain holder for one stored notification row, filled by NotificationAggregator.getAll; time is
 * the post time in epoch milliseconds.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

/**
 * One notification the cleaner took off the status bar, as the cleaner's list shows it.
 */
public final class NotificationItem {
    public String key;
    public String packageName;
    public int notificationId;
    public String notificationTag;
    public String title;
    public String text;
    public long time;
}
