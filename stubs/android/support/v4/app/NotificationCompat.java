// Stands in for the support library's v4 NotificationCompat: its Builder hands on to the framework
// Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        final Notification.Builder builder;
        /** Set on the notification when it is built. */
        public PendingIntent mContentIntent;
        /** Set on the notification when it is built. */
        public int mPriority;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent deleteIntent) {
            builder.setDeleteIntent(deleteIntent);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Notification build() {
            // The content intent and priority come only from the public fields, since this stub
            // lacks the support Builder's setContentIntent and setPriority.
            return builder.setContentIntent(mContentIntent).setPriority(mPriority).build();
        }
    }
}
