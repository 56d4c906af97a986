/*
 * Follows a first run from the guide to the main screen, through the side menu to settings. It
 * then checks that a second guide launch goes straight to the main screen. serveCleanerService is
 * public and static so other tests can give their screens the same bound CleanerService.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.service.CleanerService;
import com.ralrobex.android.boost.phone.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Robolectric hands bound clients a null binder unless told which service answers. The junk
     * scan is marked as just done: a due scan would wait for package sizes that only this test's
     * main looper delivers, and would hold the app's task queue for the tests after it.
     */
    public static void serveCleanerService() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.setLastScanTime(app, System.currentTimeMillis());
        CleanerService service = Robolectric.setupService(CleanerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CleanerService.class), service.onBind(null));
    }

    @Test
    public void firstRunStartsMainOnHomeWithTheSideMenuAndSecondRunSkipsTheGuide() {
        serveCleanerService();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Tapping the bottom layout must start MainActivity and finish the guide.
        guide.findViewById(R.id.bottom_layout).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The main screen is built from the guide's own intent, so it gets whatever extras the
        // guide set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The score view must be shown, which confirms the home page is the one in view.
        assertTrue(main.findViewById(R.id.score).isShown());
        main.openDrawer();
        main.findViewById(R.id.slide_menu_item_setting).performClick();
        // 400 ms of looper time lets the drawer close and the settings launch run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isDrawerOpen());

        // The first run's state stays in the same application, so a fresh guide forwards to
        // MainActivity and finishes at once.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
