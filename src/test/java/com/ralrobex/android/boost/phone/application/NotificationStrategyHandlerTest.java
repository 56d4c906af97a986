/*
 * Drives notice strategies through StrategyManager.deliver and inspects what lands in the
 * NotificationManager shadow under each notice id: the text, the activity a tap opens and the
 * extras it carries. Battery state reaches the code through a sticky ACTION_BATTERY_CHANGED
 * broadcast, running apps through the ShadowRunningApps shadow, and per-notice toggles through
 * PrefsHelper preferences. Some notices appear only after time passes, so the main looper is
 * advanced with ShadowLooper rather than waited on.
 */
package com.ralrobex.android.boost.phone.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.AppsStatusManagerActivity;
import com.ralrobex.android.boost.phone.activity.BoostActivity;
import com.ralrobex.android.boost.phone.activity.CleanActivity;
import com.ralrobex.android.boost.phone.activity.CpuCoolerActivity;
import com.ralrobex.android.boost.phone.activity.LockChargeNotifyActivity;
import com.ralrobex.android.boost.phone.notification.NotificationBroadcastReceiver;
import com.ralrobex.android.boost.phone.util.ShadowRunningApps;
import com.fw.basemodules.ad.strategy.AdStrategy;
import com.fw.basemodules.ad.strategy.StrategyManager;
import com.fw.basemodules.notice.strategy.impl.AppsLockerStrategy;
import com.fw.basemodules.notice.strategy.impl.MemoryStrategy;
import com.fw.basemodules.notice.strategy.impl.ProcessStrategy;
import com.fw.basemodules.util.AdStateChecker;
import com.fw.basemodules.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Strategies delivered through the SDK stand-in show their notices, and each tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CleanApplication.class, shadows = ShadowRunningApps.class)
public class NotificationStrategyHandlerTest {
    /**
     * Set again in setUp for every test, because Robolectric gives each test its own application.
     */
    Application app;
    NotificationManager nm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The broadcast is sticky, so any later battery query sees it. The scale is fixed at 100 so
     * the level reads as a percentage, and the temperature goes in as tenths of a degree: 65
     * becomes 650.
     */
    void battery(int level, int plugged, int celsius) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, celsius * 10));
    }

    /**
     * Returns the notification posted under the id, or null when the strategy chose not to show
     * it.
     */
    Notification deliver(AdStrategy strategy, int id) {
        StrategyManager.getInstance().deliver(strategy);
        return shadowOf(nm).getNotification(id);
    }

    /**
     * Inflates the notice's RemoteViews into a throwaway parent so that the text of one of its
     * views can be read.
     */
    String text(Notification n, int id) {
        return ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(id)).getText().toString();
    }

    /**
     * The intent wrapped in the notice's PendingIntent, which is what a tap would send.
     */
    Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void cleanNoticeFollowsItsToggleAndOpensJunkClean() {
        // With the toggle off, a strategy in state 1 posts nothing and is reset to state 0.
        PrefsHelper.getInstance(app).prefs.edit().putBoolean("MEMORY_MESSAGE_SETTING", false).commit();
        MemoryStrategy strategy = new MemoryStrategy();
        strategy.state = 1;
        assertNull(deliver(strategy, 119));
        assertEquals(0, strategy.state);

        PrefsHelper.getInstance(app).prefs.edit().putBoolean("MEMORY_MESSAGE_SETTING", true).commit();
        Notification n = deliver(strategy, 119);
        // The clean notice may carry either of two titles, so both are accepted.
        assertTrue(text(n, R.id.title).equals(app.getString(R.string.junk_notification_title))
                || text(n, R.id.title).equals(app.getString(R.string.app_notification_title)));
        assertEquals(CleanActivity.class.getName(), tap(n).getComponent().getClassName());
        // The extra begins with the notice id followed by an underscore.
        assertTrue(tap(n).getStringExtra("from_notification").startsWith("119_"));
        assertTrue(strategy.shownTime > 0);
    }

    @Test
    public void boostThenOverheatNoticesWhileCharging() {
        // Charging on AC at 50% and 65 °C.
        battery(50, BatteryManager.BATTERY_PLUGGED_AC, 65);
        ShadowRunningApps.run(app, "com.example.game");
        // Neither the boost notice 120 nor the low-battery notice 121 is posted at once.
        assertNull(deliver(new ProcessStrategy(), 120));
        assertNull(shadowOf(nm).getNotification(121));

        // Two minutes later the boost notice appears and names the running app it would boost.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        Notification boost = shadowOf(nm).getNotification(120);
        assertEquals(BoostActivity.class.getName(), tap(boost).getComponent().getClassName());
        assertEquals("com.example.game", tap(boost).getStringExtra("selected_package"));

        // Three more minutes bring the overheat notice 110, whose text shows the broadcast value
        // 650 divided back to 65.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        Notification heat = shadowOf(nm).getNotification(110);
        assertEquals("65℃", text(heat, R.id.temperature));
        assertEquals(CpuCoolerActivity.class.getName(), tap(heat).getComponent().getClassName());
        assertEquals("cooler", tap(heat).getStringExtra("target"));
    }

    @Test
    public void lowBatteryNoticeOnlyWhenNotChargingKeepsItsTapAndComesBackTheNextDay() {
        // At 15% and unplugged (plugged is 0), the low-battery notice qualifies, but only once its
        // toggle is on.
        battery(15, 0, 30);
        PrefsHelper.getInstance(app).prefs.edit().putBoolean("PROCESS_MESSAGE_SETTING", false).commit();
        assertNull(deliver(new ProcessStrategy(), 121));
        PrefsHelper.getInstance(app).prefs.edit().putBoolean("PROCESS_MESSAGE_SETTING", true).commit();
        Notification n = deliver(new ProcessStrategy(), 121);
        assertEquals("15%", text(n, R.id.temperature));
        assertEquals(BoostActivity.class.getName(), tap(n).getComponent().getClassName());

        ShadowRunningApps.run(app, "com.example.game");
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES); // the boost notice 120 follows
        assertNotNull(shadowOf(nm).getNotification(120));
        // The tap of notice 121 is read again after notice 120 was posted, which shows that the
        // later notice left it unchanged.
        assertEquals("121", tap(n).getStringExtra("from_notification"));
        assertTrue(tap(n).getBooleanExtra("ignore_time", false));

        nm.cancel(121); // tapped, so gone from the bar
        SharedPreferences shown = app.getSharedPreferences("boost_notification", Context.MODE_PRIVATE);
        // Moving the stored show time of 121 back by one day lets the next delivery count as a new
        // day, and the lower 12% level appears in the new notice.
        shown.edit().putLong("show_time_121", shown.getLong("show_time_121", 0) - TimeUnit.DAYS.toMillis(1)).commit();
        battery(12, 0, 30);
        assertEquals("12%", text(deliver(new ProcessStrategy(), 121), R.id.temperature));
    }

    @Test
    public void appsLockerNoticeShowsThreeTimesAtMost() {
        // Each round clears the bar first so the same id can be posted again, and the fourth
        // delivery is refused.
        for (int i = 0; i < 3; i++) {
            nm.cancelAll();
            Notification n = deliver(new AppsLockerStrategy(), 115);
            assertEquals(AppsStatusManagerActivity.class.getName(), tap(n).getComponent().getClassName());
            // PAGE_TARGET 2 is the same value the locker test passes to open this screen.
            assertEquals(2, tap(n).getIntExtra("PAGE_TARGET", 0));
        }
        nm.cancelAll();
        assertNull(deliver(new AppsLockerStrategy(), 115));
    }

    @Test
    public void smartLockNoticeOpensTheGuideWhichSwitchesTheLockScreenOn() {
        // A plain AdStrategy yields the smart lock notice under id 116.
        Notification n = deliver(new AdStrategy(), 116);
        assertEquals(app.getString(R.string.smart_lock_notify_title), text(n, R.id.title));
        // The saved tap intent is handed to NotificationBroadcastReceiver directly, as a broadcast
        // tap would be. The receiver must then start the guide and cancel notice 116.
        new NotificationBroadcastReceiver().onReceive(app, shadowOf(n.contentIntent).getSavedIntent());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockChargeNotifyActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(nm).getNotification(116));

        LockChargeNotifyActivity guide = Robolectric.buildActivity(LockChargeNotifyActivity.class, started).setup().get();
        // OK turns the lock screen on and closes the guide.
        guide.findViewById(R.id.ok_btn).performClick();
        assertTrue(AdStateChecker.isLockScreenEnabled(app));
        assertTrue(guide.isFinishing());
        // With the lock screen on, a new delivery in state 1 posts nothing and resets the state to
        // 0.
        AdStrategy again = new AdStrategy();
        again.state = 1;
        assertNull(deliver(again, 116));
        assertEquals(0, again.state);
    }
}
