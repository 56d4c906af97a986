/*
 * Exercises the app locker end to end. An installed package is listed, selected and locked with a
 * pattern drawn on LockPatternActivity; LockService then watches usage events, shows its overlay
 * when that package comes to the front, and dismisses the overlay only for the right pattern.
 * Another test names a custom IEncrypter in the pattern library's settings and checks both the
 * stored form and the comparison. The last two tests cover a pause and resume of the service's
 * monitor thread, and an overlay window the system refuses. Background threads are involved, so
 * steps are synchronised with waitFor, which keeps idling the main looper until a condition holds.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.AppsStatusManagerActivity;
import com.ralrobex.android.boost.phone.activity.LockPatternActivity;
import com.ralrobex.android.boost.phone.application.CleanApplication;
import com.ralrobex.android.boost.phone.activity.AppsManagerActivityTest;
import com.ralrobex.android.boost.phone.model.AppListRefreshTask;
import com.ralrobex.android.boost.phone.model.AppsProvider;

import haibison.android.lockpattern.widget.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import haibison.android.lockpattern.util.AlpSettings;
import haibison.android.lockpattern.util.IEncrypter;
import haibison.android.lockpattern.widget.LockPatternUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = CleanApplication.class)
public class LockServiceTest {
    /**
     * The only package installed and locked in these tests.
     */
    private static final String CHAT = "com.example.chat";

    @Test
    public void locksChosenAppAndUnlocksOnlyWithItsPattern() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered so that the app list refresh and the locking can reach AppsProvider through
        // its authority.
        Robolectric.setupContentProvider(AppsProvider.class, AppsProvider.AUTHORITY);
        PackageInfo info = new PackageInfo();
        info.packageName = CHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        // A real temp file gives the package a source path that exists on disk.
        info.applicationInfo.sourceDir = java.io.File.createTempFile(CHAT, ".apk").getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Run synchronously so the app list is filled before the locker screen opens.
        new AppListRefreshTask(AppsManagerActivityTest.newAppListManager(app)).run();
        // Usage access granted: the system has usage stats for this app.
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(CHAT).setFirstTimeStamp(1).setLastTimeStamp(System.currentTimeMillis()).build());
        // The service is started before the lock is set, so its lockedApps can be checked later to
        // see that it follows the change.
        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);

        // The locker, first time: choose Chat, tap Lock, draw a new pattern twice.
        Intent open = new Intent(app, AppsStatusManagerActivity.class).putExtra("PAGE_TARGET", 2);
        ActivityController<AppsStatusManagerActivity> lockerScreen =
                Robolectric.buildActivity(AppsStatusManagerActivity.class, open).setup();
        AppsStatusManagerActivity locker = lockerScreen.get();
        ListView list = locker.findViewById(R.id.file_manager_lv);
        // The list loads off the main thread, and more than one entry must be present before the
        // rows are searched.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter rather than looked up as children, because the list
            // may not be laid out; a click on a built row still runs its click handler.
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.app_name);
            if (name != null && "Chat".contentEquals(name.getText())) {
                row.performClick();
            }
        }
        locker.findViewById(R.id.lock_btn_layout).performClick();
        Intent create = shadowOf(locker).getNextStartedActivity();
        // No pattern is saved yet, so Lock asks for a new one.
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, create.getAction());
        LockPatternActivity patternScreen = Robolectric.buildActivity(LockPatternActivity.class, create).setup().get();
        LockPatternView patternView = patternScreen.findViewById(R.id.alp_42447968_view_lock_pattern);
        // The top row from left to right, then the centre, then the bottom left.
        draw(patternView, 0, 1, 2, 4, 6);
        TextView prompt = patternScreen.findViewById(R.id.alp_42447968_textview_info);
        // The first drawing counts as accepted only once the prompt asks for it to be redrawn.
        waitFor(() -> prompt.getText().toString().equals(app.getString(R.string.alp_42447968_msg_redraw_pattern_to_confirm)));
        draw(patternView, 0, 1, 2, 4, 6);
        waitFor(patternScreen::isFinishing);

        // Chat is locked and the service has heard it.
        assertTrue(AppFileHelper.getLockedApps(app).contains(CHAT));
        assertTrue(service.get().lockedApps.contains(CHAT));

        // Chat comes to the foreground: the overlay asks for the pattern.
        usage.addEvent(CHAT, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        // The monitor picks up the foreground event on its next check, which runs asynchronously.
        waitFor(() -> service.get().lockView.overlayShown);
        View overlay = service.get().lockView.overlayLayout;
        // No real window lays out the overlay here, so it is measured and laid out by hand. draw
        // divides the view's size by three, and with a size of zero every touch would land at 0,0.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 480, 800);

        // A three-cell drawing is wrong: an error shows, the overlay stays and Chat is not
        // unlocked.
        draw(service.get().lockView.patternView, 0, 1, 2);
        TextView error = overlay.findViewById(R.id.error_text);
        waitFor(() -> error.getText().toString().equals(app.getString(R.string.app_lock_error)));
        assertTrue(service.get().lockView.overlayShown);
        assertFalse(service.get().unlockedApps.contains(CHAT));

        // The right pattern hides the overlay, adds Chat to unlockedApps and shows a toast with
        // the app's label.
        draw(service.get().lockView.patternView, 0, 1, 2, 4, 6);
        waitFor(() -> !service.get().lockView.overlayShown && service.get().unlockedApps.contains(CHAT));
        assertEquals(app.getString(R.string.unlock_success_toast_2, "Chat"), ShadowToast.getTextOfLatestToast());
        // Destroying the screen and the service stops their work before the next test.
        lockerScreen.destroy();
        service.destroy();
    }

    @Test
    public void patternCodecStoresTheDrawingAndUnlocksOnlyWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Names ReversedCodec as the encrypter the library uses to store and compare patterns.
        AlpSettings.p(app).edit().putString("encrypter_class", ReversedCodec.class.getName()).commit();
        Intent create = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, app, LockPatternActivity.class);
        LockPatternActivity creator = Robolectric.buildActivity(LockPatternActivity.class, create).setup().get();
        LockPatternView creatorView = creator.findViewById(R.id.alp_42447968_view_lock_pattern);
        TextView prompt = creator.findViewById(R.id.alp_42447968_textview_info);
        draw(creatorView, 0, 1, 2, 4, 6);
        waitFor(() -> prompt.getText().toString().equals(app.getString(R.string.alp_42447968_msg_redraw_pattern_to_confirm)));
        // A second drawing that differs from the first is not taken.
        draw(creatorView, 0, 1, 2);
        // A second drawing that differs from the first is marked Wrong, and the screen stays open.
        waitFor(() -> creatorView.getDisplayMode() == LockPatternView.DisplayMode.Wrong);
        assertFalse(creator.isFinishing());
        draw(creatorView, 0, 1, 2, 4, 6);
        waitFor(creator::isFinishing);
        // patternToString turns cells 0, 1, 2, 4, 6 into "01246", and ReversedCodec stores that
        // string reversed as "64210".
        assertEquals("64210", new String(AlpSettings.Security.getPattern(app)));

        Intent compare = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, app, LockPatternActivity.class);
        // Compare mode reads the stored pattern back through the same codec.
        LockPatternActivity unlock = Robolectric.buildActivity(LockPatternActivity.class, compare).setup().get();
        LockPatternView unlockView = unlock.findViewById(R.id.alp_42447968_view_lock_pattern);
        draw(unlockView, 0, 1, 2);
        waitFor(() -> unlockView.getDisplayMode() == LockPatternView.DisplayMode.Wrong);
        assertFalse(unlock.isFinishing());
        draw(unlockView, 0, 1, 2, 4, 6);
        waitFor(unlock::isFinishing);
        // RESULT_OK tells the caller that the drawing matched.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    /** A codec as the library's settings may name one: the cells in reverse order. */
    public static class ReversedCodec implements IEncrypter {
        /**
         * patternToString writes one digit per cell, so reversing the string reverses the order of
         * the cells.
         */
        public char[] encrypt(Context context, java.util.List pattern) {
            return new StringBuilder(LockPatternUtils.patternToString(pattern)).reverse().toString().toCharArray();
        }

        /**
         * Walks the characters from back to front and turns each digit into its cell number, which
         * undoes encrypt: "64210" gives [0, 1, 2, 4, 6]. Cells run from 0 to 8, so each one fits
         * in a single character.
         */
        public java.util.List decrypt(Context context, char[] pattern) {
            java.util.List<Integer> cells = new java.util.ArrayList<Integer>();
            for (int i = pattern.length - 1; i >= 0; i--) {
                cells.add(pattern[i] - '0');
            }
            return cells;
        }
    }

    /** Touches the cells (row * 3 + column) in order, as a finger drawing the pattern. */
    private static void draw(LockPatternView view, int... cells) {
        // One third of the view for each column and each row, which needs the view to be laid out
        // already.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < cells.length; i++) {
            // The centre of the cell: cell 4 is column 1 and row 1, so x = 1.5w and y = 1.5h.
            x = (cells[i] % 3 + 0.5f) * w;
            y = (cells[i] / 3 + 0.5f) * h;
            // The first cell starts the stroke and each later cell extends it; all events share
            // one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting the finger at the last point ends the stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Each round runs 10 ms of main looper time and also sleeps 10 ms of real time, so background
     * threads can make progress. After 500 rounds, about five seconds, the final check fails the
     * test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The lock service running with a pattern set and Chat locked, usage access granted. */
    private static LockService lockingChat(Application app) {
        // Stores the pattern directly, so no pattern screen is needed.
        AlpSettings.Security.setPattern(app, "01246".toCharArray());
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(CHAT).setFirstTimeStamp(1)
                        .setLastTimeStamp(System.currentTimeMillis()).build());
        LockService service = Robolectric.buildService(LockService.class).create().startCommand(0, 1).get();
        // Chat is added straight to the running service's set instead of going through the locker
        // screen.
        service.lockedApps.add(CHAT);
        return service;
    }

    private static void chatComesToTheFront(Application app) {
        // The monitor reads this event from the usage stats on its next check.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(CHAT, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void aResumeRightAfterThePauseStillLetsTheMonitorLockApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LockService service = lockingChat(app);
        // The settings change pauses and resumes while the monitor is between its check and its wait.
        synchronized (service.monitorThread) {
            service.pauseMonitor();
            waitFor(() -> service.monitorThread.getState() == Thread.State.BLOCKED);
            service.resumeMonitor();
        }
        chatComesToTheFront(app);
        waitFor(() -> service.lockView.overlayShown);
        // Called directly because no controller is kept for this service.
        service.onDestroy();
    }

    @Test
    public void anOverlayThatCannotBeAddedIsTriedAgainOnTheNextCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LockService service = lockingChat(app);
        // No overlay permission yet: the system refuses the window.
        WindowManager system = service.lockView.windowManager;
        AtomicInteger refused = new AtomicInteger();
        // A proxy that implements WindowManager counts each addView and throws the way the system
        // does without overlay permission; every other call goes to the real manager.
        service.lockView.windowManager = (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addView")) {
                        refused.incrementAndGet();
                        throw new WindowManager.BadTokenException("permission denied for window type");
                    }
                    return method.invoke(system, args);
                });
        chatComesToTheFront(app);
        // At least one check has tried to add the overlay.
        waitFor(() -> refused.get() > 0);
        // The permission is granted: the next check shows the overlay.
        service.lockView.windowManager = system;
        // A later check adds the overlay, which shows that a failed add does not stop the retries.
        waitFor(() -> service.lockView.overlayShown);
        service.onDestroy();
    }
}
