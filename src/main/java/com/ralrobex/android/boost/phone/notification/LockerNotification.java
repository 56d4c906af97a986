/*
 * Builds the custom RemoteViews for an app-lock notification in a small or a large layout. Both
 * layouts get the same title, big icon and button text. Only the large one also fills up to four
 * icon slots with icons of the packages that AppFileHelper recommends locking.
 */
package com.ralrobex.android.boost.phone.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.HashSet;
import java.util.Iterator;

public final class LockerNotification {
    // Returns null for the large layout when fewer than four app icons can be shown.
    public static RemoteViews createRemoteViews(Context context, boolean small) {
        RemoteViews remoteViews;
        if (small) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_apps_locker_small);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_apps_locker);
        }
        remoteViews.setTextViewText(R.id.title, context.getString(R.string.apps_locker_notification_title_1));
        remoteViews.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_apps_locker);
        remoteViews.setTextViewText(R.id.button, context.getString(R.string.lock));
        // The small layout has no icon slots, so it is returned right after the shared fields are
        // set.
        if (!small) {
            HashSet packages = AppFileHelper.getRecommendedLockApps(context);
            // The large layout needs at least four recommended packages and API level 15 or
            // higher. With three packages, for example, no icon is drawn and null is returned.
            if (packages.size() < 4 || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                remoteViews = null;
            } else {
                Iterator it = packages.iterator();
                // i is the next free slot, from 1 to 4. It advances only when an icon is found, so
                // a package without an icon leaves its slot to the next package.
                int i = 1;
                while (it.hasNext()) {
                    // Once slots 1 to 4 hold an icon, i is 5 and the views are returned without
                    // reading more packages. With six packages, only the first four icons found
                    // are used.
                    if (i >= 5) {
                        return remoteViews;
                    }
                    Drawable appIcon = AppUtils.getAppIcon(context, (String) it.next());
                    if (appIcon != null) {
                        Bitmap bitmap = AppUtils.drawableToBitmap(appIcon);
                        switch (i) {
                            case 1:
                                remoteViews.setImageViewBitmap(R.id.app_icon_1, bitmap);
                                break;
                            case 2:
                                remoteViews.setImageViewBitmap(R.id.app_icon_2, bitmap);
                                break;
                            case 3:
                                remoteViews.setImageViewBitmap(R.id.app_icon_3, bitmap);
                                break;
                            case 4:
                                remoteViews.setImageViewBitmap(R.id.app_icon_4, bitmap);
                                break;
                        }
                        i++;
                    }
                }
            }
        }
        return remoteViews;
    }
}
