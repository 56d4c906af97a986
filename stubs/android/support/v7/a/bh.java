// Stands in for the support library's v7 NotificationCompat.Builder (obfuscated as
// android.support.v7.a.bh): hands on to the framework Notification.Builder.
package android.support.v7.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class bh {
    final Notification.Builder builder;
    /** The content intent. */
    public PendingIntent d;

    public bh(Context context) {
        builder = new Notification.Builder(context);
    }

    /** The small icon. */
    public void a(int icon) {
        builder.setSmallIcon(icon);
    }

    /** Auto-cancel. */
    public void a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    /** The content view. */
    public void a(RemoteViews views) {
        builder.setContent(views);
    }

    /** The delete intent. */
    public void a(PendingIntent deleteIntent) {
        builder.setDeleteIntent(deleteIntent);
    }

    /** The ticker text. */
    public void a(CharSequence ticker) {
        builder.setTicker(ticker);
    }

    /** Builds the notification. */
    public Notification b() {
        return builder.setContentIntent(d).build();
    }
}
