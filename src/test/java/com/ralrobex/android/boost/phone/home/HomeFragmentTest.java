/*
 * Starts MainActivity with the cleaner service available and inspects its HomeFragment. The checks
 * cover the score computed from memory use and running apps, the boost that stops those apps and
 * opens the result page, the junk reminder driven by a saved scan size and cleared by an EventBus
 * event, and the side menu entry for the notification cleaner. ShadowRunningApps records which
 * apps run and which are stopped, and time-based work is moved along with ShadowLooper.
 */
package com.ralrobex.android.boost.phone.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.BoostFinishActivity;
import com.ralrobex.android.boost.phone.activity.GuideActivityTest;
import com.ralrobex.android.boost.phone.activity.MainActivity;
import com.ralrobex.android.boost.phone.activity.NotificationCleanerGuideActivity;
import com.ralrobex.android.boost.phone.holder.JunkCleanedEvent;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.ralrobex.android.boost.phone.util.ShadowRunningApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningApps.class)
public class HomeFragmentTest {
    /** MainActivity, with the cleaner service bound as the system would bind it. */
    private static MainActivity startMain() {
        // This must run before the activity is built, so the bind made during setup finds the
        // service.
        GuideActivityTest.serveCleanerService();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looks for the HomeFragment among the attached fragments and fails the test with an
     * AssertionError if there is none.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no Home page");
    }

    @Test
    public void boostCountsTheRunningAppsInTheScoreThenStopsThemAndOpensTheResultPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowRunningApps.run(app, "com.example.mail", "com.example.game");
        // Half the memory in use.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Available memory is half of the total, so about 50% counts as used.
        memory.availMem = JunkScanUtils.getTotalSize() / 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        MainActivity main = startMain();
        HomeFragment home = home(main);
        // Ten seconds of looper time let the delayed score work finish.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // 100 - 0.4 x used % - 0.6 x 2 running apps: about 100 - 20 - 1.2.
        assertEquals((int) (100 - 0.4F * home.boostPercent - 2 * 0.6F), home.score);
        assertEquals(main.getString(R.string.good), home.noticeText.getText().toString());

        home.scanButton.performClick();
        // Polls up to 100 times, each time with a 50 ms real sleep and 500 ms of looper time,
        // because the boost runs off the main thread. Any started activity other than
        // BoostFinishActivity is skipped.
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            result = shadowOf(main).getNextStartedActivity();
            if (result != null && (result.getComponent() == null
                    || !BoostFinishActivity.class.getName().equals(result.getComponent().getClassName()))) {
                result = null;
            }
        }
        // Compared as sets because the order in which apps are stopped is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")),
                new HashSet<>(ShadowRunningApps.stopped));
        assertEquals(100L * 1024 * 1024, result.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
        assertEquals("PAGE_HOME", result.getStringExtra("PAGE_FROM"));
        // A finished boost puts the score back to 100.
        assertEquals(100, home.score);
    }

    @Test
    public void aSavedJunkSizeOverTheThresholdShowsTheReminderAndACleanHidesIt() {
        Context app = RuntimeEnvironment.getApplication();
        // 300 MB is saved as the last scanned junk size, which is above the reminder threshold.
        app.getSharedPreferences("mysecurity", 0).edit().putLong("scanned_junk_size", 300L * 1024 * 1024).commit();
        MainActivity main = startMain();
        HomeFragment home = home(main);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.junkNoticeText.getVisibility());
        // The size is shown in whole megabytes, with no space before the unit.
        assertEquals("300MB", home.junkNoticeText.getText().toString());

        EventBus.getDefault().post(new JunkCleanedEvent());
        // The reminder hides as soon as the event is posted, with no looper idling.
        assertEquals(View.GONE, home.junkNoticeText.getVisibility());
    }

    @Test
    public void theSideMenuNotificationCleanerOpensItsGuideAndLosesTheRedIcon() {
        MainActivity main = startMain();
        // The drawer must be open before the menu row can be clicked.
        main.openDrawer();
        ImageView icon = main.findViewById(R.id.notification_icon);
        // The red icon marks the entry as not yet opened.
        assertEquals(R.drawable.ic_slide_menu_notification_cleaner_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.slide_menu_item_ntf_cleaner).performClick();
        // The activity starts after a delay, so 400 ms of looper time run before the check.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(NotificationCleanerGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.drawable.ic_slide_menu_notification_cleaner, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
