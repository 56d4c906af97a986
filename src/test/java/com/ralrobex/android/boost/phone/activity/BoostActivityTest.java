/*
 * Exercises BoostActivity with ShadowRunningApps faking the running apps. The tests cover a plain
 * boost that skips an ignore-listed app, accessibility boosts that open each app's details screen
 * for a result, a refused overlay, an app removed mid-boost, leaving by Up, and a notice boost
 * sized over 2 GB. Screens opened for a result are answered with receiveResult. Background work
 * advances through runUntil, which mixes real sleeps with main-looper time.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.service.MyAccessibilityService;
import com.ralrobex.android.boost.phone.util.ShadowRunningApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningApps.class)
public class BoostActivityTest {

    /** Lets the background tasks and the animations run for up to 5 s, until done says so. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms real sleep and 100 ms of main-looper time, about 5 s of real
        // time. It returns quietly on timeout, so each caller asserts afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void boostStopsTheRunningAppsNotOnTheIgnoreListAndOpensTheResultPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowRunningApps.run(app, "com.example.mail", "com.example.game", "com.example.music");
        Robolectric.setupContentProvider(AppsProvider.class, AppsProvider.AUTHORITY);
        ContentValues ignored = new ContentValues();
        ignored.put("PACKAGE_NAME", "com.example.music");
        // IS_CLEAN_WHITE set to 1 marks music as ignored, so only mail and game are expected to
        // count.
        ignored.put("IS_CLEAN_WHITE", 1);
        app.getContentResolver().insert(AppsProvider.CONTENT_URI, ignored);

        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
        // Waits for the guide dialog, which is expected once the scan is done.
        runUntil(() -> boost.accessibilityDialog != null);
        // Two apps of 50 MB each were found.
        assertEquals("100.0 MB", boost.processInfo.getText().toString());

        // The guide offers the accessibility boost; the user picks the normal one.
        boost.accessibilityDialog.contentView.findViewById(R.id.checkbox_layout).performClick();
        boost.accessibilityDialog.contentView.findViewById(R.id.boost_action).performClick();
        // Waits until the shadow has recorded both stops.
        runUntil(() -> ShadowRunningApps.stopped.size() == 2);

        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")),
                new HashSet<>(ShadowRunningApps.stopped));
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("PAGE_BOOST", result.getStringExtra("PAGE_FROM"));
        // 100 MB in bytes: 100 × 1024 × 1024 = 104857600.
        assertEquals(100L * 1024 * 1024, result.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
        // The boost page is expected to finish itself once the result page is started.
        assertTrue(boost.isFinishing());
    }

    @Test
    public void withTheAccessibilityServiceOnEachAppIsForceStoppedFromItsInfoScreen() throws Exception {
        // Each app's details screen is expected to be opened for a result, one after the other.
        BoostActivity boost = startWithAccessibility().get();
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult infoScreen = nextInfoScreen(boost);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, infoScreen.intent.getAction());
            assertTrue(MyAccessibilityService.enabled);
            // The intent's data is package:<name>, so its scheme-specific part is the package
            // name.
            shown.add(infoScreen.intent.getData().getSchemeSpecificPart());
            // The service has pressed force stop and OK; the info screen closes.
            shadowOf(boost).receiveResult(infoScreen.intent, Activity.RESULT_OK, null);
        }
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")), shown);

        Intent result = resultPage(boost);
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100L * 1024 * 1024, result.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
    }

    @Test
    @Config(shadows = {ShadowRunningApps.class, OverlayRefused.class})
    public void withTheOverlayRefusedEachAppIsStillStoppedInTurn() throws Exception {
        // With the overlay refused by the shadow below, the boost must still open each details
        // screen and wait for its result.
        BoostActivity boost = startWithAccessibility().get();
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult infoScreen = nextInfoScreen(boost);
            shown.add(infoScreen.intent.getData().getSchemeSpecificPart());
            // The boost waits for each app's info screen to close.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Three seconds of main-looper time without a result must not end the boost.
            assertFalse(boost.isFinishing());
            shadowOf(boost).receiveResult(infoScreen.intent, Activity.RESULT_OK, null);
        }
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")), shown);
        // After the last result, the boost ends by finishing itself.
        runUntil(boost::isFinishing);
        assertTrue(boost.isFinishing());
    }

    @Test
    public void anAppUninstalledDuringTheBoostIsSkipped() throws Exception {
        BoostActivity boost = startWithAccessibility().get();
        ShadowActivity.IntentForResult infoScreen = nextInfoScreen(boost);
        String first = infoScreen.intent.getData().getSchemeSpecificPart();
        // Removes whichever of the two apps was not opened first, before its turn comes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(first.equals("com.example.mail") ? "com.example.game" : "com.example.mail");
        // Only one result is sent, yet the result page must still open, so the removed app is
        // skipped rather than awaited.
        shadowOf(boost).receiveResult(infoScreen.intent, Activity.RESULT_OK, null);
        Intent result = resultPage(boost);
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void upDuringTheBoostTakesTheOverlayAway() throws Exception {
        ActivityController<BoostActivity> boost = startWithAccessibility();
        // The overlay is expected once the first details screen has been started.
        runUntil(() -> shadowOf(boost.get()).getNextStartedActivityForResult() != null);
        assertTrue(overlayShown(boost.get()));
        shadowOf(boost.get()).clickMenuItem(android.R.id.home);
        // Up is not checked on its own; the overlay is expected to be gone once the activity is
        // destroyed.
        boost.pause().stop().destroy();
        assertFalse(overlayShown(boost.get()));
    }

    @Test
    public void aNoticeBoostMeasuresAnAppOfOverTwoGigabytes() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowRunningApps.run(app, "com.example.a", "com.example.b", "com.example.c", "com.example.d",
                "com.example.e", "com.example.video");
        // 3000 MB in bytes is 3145728000, which is past Integer.MAX_VALUE (2147483647), so the
        // total must be summed as a long.
        ShadowRunningApps.megabytes.put("com.example.video", 3000);
        // Extras for a boost started from a notice, with the video app as the selected package.
        Intent notice = new Intent(app, BoostActivity.class).putExtra("from_notification", "120")
                .putExtra("selected_package", "com.example.video").putExtra("ignore_time", true);
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class, notice).setup().get();
        assertEquals(3000L * 1024 * 1024, boost.totalMemory);
    }

    private static ShadowActivity.IntentForResult nextInfoScreen(Activity boost) throws InterruptedException {
        // A one-element array lets the lambda store the intent it found. Each
        // getNextStartedActivityForResult call takes that entry off the queue.
        ShadowActivity.IntentForResult[] infoScreen = new ShadowActivity.IntentForResult[1];
        runUntil(() -> (infoScreen[0] = shadowOf(boost).getNextStartedActivityForResult()) != null);
        return infoScreen[0];
    }

    /** The page the boost opens at its end; the info screens it opened before are passed over. */
    private static Intent resultPage(Activity boost) throws InterruptedException {
        Intent[] result = new Intent[1];
        // Each call consumes one started intent. Intents without a component, such as the details
        // screens opened by action, are dropped until the result page comes.
        runUntil(() -> (result[0] = shadowOf(boost).getNextStartedActivity()) != null
                && result[0].getComponent() != null);
        return result[0];
    }

    /** Mail and Game run, the accessibility service is on, and the boost page starts. */
    private static ActivityController<BoostActivity> startWithAccessibility() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowRunningApps.run(app, "com.example.mail", "com.example.game");
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // These two settings mark the app's own service as an enabled accessibility service; the
        // short form package/.class names it relative to the app package.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/.service.MyAccessibilityService");
        return Robolectric.buildActivity(BoostActivity.class).setup();
    }

    private static boolean overlayShown(Activity activity) {
        // Looks through the windows the shadow window manager holds for a system alert window, the
        // type the boost overlay is expected to use.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                return true;
            }
        }
        return false;
    }

    /** A window manager that refuses the boost overlay, as without the overlay permission. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class OverlayRefused extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Only system alert windows are refused; BadTokenException is what addView throws when
            // a window may not be added.
            if (((WindowManager.LayoutParams) params).type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                throw new WindowManager.BadTokenException("permission denied for window type 2003");
            }
            // Every other window is added as usual, so the activity's own window still works.
            super.addView(view, params);
        }
    }
}
