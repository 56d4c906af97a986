// Stands in for the support library's v4 NotificationCompat.Builder (obfuscated as bg): hands on to
// the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class bg {
    final Notification.Builder builder;
    int flags;
    /** The priority. */
    public int j;

    public bg(Context context) {
        builder = new Notification.Builder(context);
    }

    /** The small icon. */
    public bg a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** The content view. */
    public bg a(RemoteViews views) {
        builder.setContent(views);
        return this;
    }

    /** Sets or clears a Notification flag. */
    public bg a(int flag, boolean on) {
        flags = on ? flags | flag : flags & ~flag;
        return this;
    }

    /** Builds the notification. */
    public Notification b() {
        Notification notification = builder.setPriority(j).build();
        notification.flags |= flags;
        return notification;
    }
}
