/*
 * Walks the notification cleaner from end to end. Two apps are marked for interception in the apps
 * provider, and notification access is granted through secure settings. The guide then turns the
 * feature on, and one app is switched on in the per-app list. Two notifications are then posted to
 * the listener service. The cleaner must list only the game's notification and rebind a reused row
 * correctly. On clean it must empty its store and cancel notification 17 before opening the result
 * page.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationAggregator;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationMonitorService;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationsCleanActivityTest {

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of a 20 ms sleep plus 100 ms of looper time. The condition is then asserted,
        // so a timeout fails here.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a notification for pkg with a title and "from pkg" as its text. It is wrapped as
     * posted now, with uid 10000 plus the id, pid 0, a null tag and no group key.
     */
    private static StatusBarNotification posted(Context context, String pkg, int id, String title) {
        Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title).setContentText("from " + pkg).build();
        return new StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    @Test
    public void interceptedNotificationsAreListedAndCleanEmptiesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        // The notification store's provider is registered before the service or any screen touches
        // it.
        Robolectric.setupContentProvider(NotificationProvider.class, NotificationProvider.AUTHORITY);
        // Two apps the downloaded list marks as noisy (intercept flag 1).
        for (String name : new String[] {"Chat", "Game"}) {
            ContentValues values = new ContentValues();
            values.put("APP_NAME", name);
            values.put("PACKAGE_NAME", "com.example." + name.toLowerCase());
            values.put("APP_IS_INTERCEPT_NOTIFICATION", 1);
            app.getContentResolver().insert(AppsProvider.CONTENT_URI, values);
        }

        // The user gave notification access; Enable on the guide turns the cleaner on and opens it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        NotificationCleanerGuideActivity guide = Robolectric.buildActivity(NotificationCleanerGuideActivity.class).setup().get();
        guide.findViewById(R.id.enable_btn).performClick();
        // Enable must leave the setting on that AggregationSettings reports.
        assertTrue(AggregationSettings.isEnabled(app));
        assertEquals(NotificationsCleanActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // In the per-app list, the user switches Chat on: its notifications stay on the status bar.
        NotificationCleanerBlackListActivity apps = Robolectric.buildActivity(NotificationCleanerBlackListActivity.class).setup().get();
        // The app list becomes visible only once its data has loaded.
        runUntil(() -> apps.appList.getVisibility() == View.VISIBLE);
        View chatRow = apps.cursorAdapter.getView(0, null, apps.appList);
        assertEquals("Chat", ((TextView) chatRow.findViewById(R.id.app_name)).getText().toString());
        CompoundButton chatSwitch = (CompoundButton) chatRow.findViewById(R.id.switchbox);
        assertFalse(chatSwitch.isChecked());
        // The switch is pressed first, as a real tap would leave it, then clicked to turn Chat on.
        chatSwitch.setPressed(true);
        chatSwitch.performClick();

        // The system hands both apps' notifications to the listener service.
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        // Chat is switched on, so its notification must stay out of the cleaner's list.
        service.onNotificationPosted(posted(app, "com.example.chat", 1, "Hi there"));
        service.onNotificationPosted(posted(app, "com.example.game", 2, "Free coins"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 17 appearing shows that the posts have been handled.
        runUntil(() -> shadowOf(manager).getNotification(17) != null);

        // The cleaner lists the game's notification only (under the first-use guide row).
        NotificationsCleanActivity cleaner = Robolectric.buildActivity(NotificationsCleanActivity.class).setup().get();
        runUntil(() -> cleaner.listLayout.getVisibility() == View.VISIBLE);
        // Two children: the guide row at position 0 and the game's notification at 1.
        assertEquals(2, cleaner.recyclerView.getChildCount());
        assertEquals("Free coins", ((TextView) cleaner.recyclerView.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // A row view that showed the guide, reused for the notification, shows its text and time.
        NotificationViewHolder reused = (NotificationViewHolder) cleaner.adapter.onCreateViewHolder(cleaner.recyclerView, 0);
        cleaner.adapter.onBindViewHolder(reused, 0);
        cleaner.adapter.onBindViewHolder(reused, 1);
        assertEquals(View.VISIBLE, reused.subtitleView.getVisibility());
        assertEquals("from com.example.game", reused.subtitleView.getText().toString());

        // Clean empties the store and the list, then the result page opens.
        cleaner.findViewById(R.id.clean_btn).performClick();
        // Cleaning empties the aggregator's store at once, before any animation runs.
        assertTrue(NotificationAggregator.getAll(app).isEmpty());
        assertNull(shadowOf(manager).getNotification(17));
        // The check mark is drawn a step per frame, as the screen would draw it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        runUntil(() -> {
            // Each draw while the hook view is visible moves the check mark a step on, and the
            // screen finishes only after the mark is done.
            if (cleaner.hookView.getVisibility() == View.VISIBLE) {
                cleaner.hookView.draw(canvas);
            }
            return cleaner.isFinishing();
        });
        // No rows remain once the clean has run.
        assertEquals(0, cleaner.recyclerView.getChildCount());
        Intent result = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
        // The source extra tells the result page it was opened by the notification cleaner.
        assertEquals("PAGE_NOTIFICATION_CLEAN", result.getStringExtra("PAGE_FROM"));
    }
}
