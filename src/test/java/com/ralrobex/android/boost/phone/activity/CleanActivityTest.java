/*
 * Runs the junk clean screen against a real CleanerService. The service's binder is handed to
 * Robolectric's bindService, so the screen's bind reaches it. The first test sets up fake packages
 * with stats and a thumbnail file in external storage. It checks the scanned rows, then taps clean
 * and checks that the file is gone, the result page opens with the cleaned size and a completion
 * time is saved. The second test clears the service's cache size lookup and checks that a scan
 * result still arrives. runUntil is the shared wait: real sleeps let the service's worker
 * progress, and looper time runs what it posts.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.service.CleanerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

// A phone tall enough to show the three rows: the last row's slide-out starts the clean.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CleanActivityTest {

    // The scan and clean run on a worker thread while the screen animates on the main looper; the
    // animation frames run only as the test moves the clock on.
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 20 ms sleep give the worker about six seconds of wall time. The final
        // assert turns a timeout into a failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a fresh row from the adapter instead of reading the list's children, so the result
     * does not depend on the list having been laid out.
     */
    private static String row(CleanActivity activity, int position, int id) {
        View view = activity.adapter.getView(position, null, activity.listView);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsTheJunkAndCleanDeletesItAndOpensTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        // External storage must read as mounted for the thumbnail folder to be counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File thumbnails = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails");
        thumbnails.mkdirs();
        File thumbnail = new File(thumbnails, "1.jpg");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            // 8192 zero bytes must appear as "8.0KB" in the thumbnails row.
            out.write(new byte[8192]);
        }
        // 25 apps, one with a cache: the scan's timeout (50 ms an app) then outlasts the delayed
        // reports of protected apps (up to 1.1 s), as on a phone with many apps.
        for (int i = 0; i < 25; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
            PackageStats stats = new PackageStats(info.packageName);
            // Only the first app gets a cache of 5 * 1024 * 1024 = 5242880 bytes, shown as
            // "5.0MB". The other 24 report zero.
            stats.cacheSize = i == 0 ? 5 * 1024 * 1024 : 0;
            // Adding the package with stats gives the package manager shadow a size to report for
            // that package.
            shadowOf(app.getPackageManager()).addPackage(info, stats);
        }

        // The system's part of bindService: hand the running service's binder to the screen.
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        // The component name must match the one the screen binds to. Otherwise Robolectric gives
        // the screen a null binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CleanerService.class), service.onBind(new Intent()));

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        // The adapter appears only when the scan result arrives, so a non-null adapter marks the
        // scan as done.
        runUntil(() -> activity.adapter != null);
        // Three rows are expected. Only the first two are checked by content.
        assertEquals(3, activity.adapter.getCount());
        assertEquals(app.getString(R.string.cache_junk), row(activity, 0, R.id.clean_files_title));
        assertEquals("5.0MB", row(activity, 0, R.id.clean_files_summary));
        assertEquals(app.getString(R.string.gallery_thumbnails), row(activity, 1, R.id.clean_files_title));
        assertEquals("8.0KB", row(activity, 1, R.id.clean_files_summary));
        // Scanning only measures, so the file must still exist until the clean runs.
        assertTrue(thumbnail.exists());

        // Clean is enabled when the list is shown; a tap starts the clean before the countdown does.
        View clean = activity.findViewById(R.id.clean_bottom_btn_layout);
        runUntil(clean::isEnabled);
        assertTrue(clean.performClick());
        runUntil(activity::isFinishing);
        // The deletion can end after the screen has started finishing, so the file is polled on
        // its own.
        runUntil(() -> !thumbnail.exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("PAGE_CLEAN", result.getStringExtra("PAGE_FROM"));
        // The result page must get the same total the screen holds in junkSize.
        assertEquals(activity.junkSize, result.getLongExtra("TOTAL_BOOSTED_MEMORY", 0L));
        // The clean writes a completion time into the "mysecurity" preferences. A value of zero
        // means it was never written.
        assertFalse(app.getSharedPreferences("mysecurity", 0).getLong("clean_complete_last_time", 0L) == 0L);
    }

    @Test
    public void aDeviceWithoutTheCacheSizeLookupStillGetsTheScanResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        // Reflection sets the service's private getPackageSizeInfoMethod field to null, so the
        // service runs without that lookup.
        Field lookup = CleanerService.class.getDeclaredField("getPackageSizeInfoMethod");
        lookup.setAccessible(true);
        lookup.set(service, null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CleanerService.class), service.onBind(new Intent()));

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        runUntil(() -> activity.adapter != null);
        assertEquals(app.getString(R.string.cache_junk), row(activity, 0, R.id.clean_files_title));
        // Without the lookup, the cache row reads "0B" and the scan still completes.
        assertEquals("0B", row(activity, 0, R.id.clean_files_summary));
        // The scanned total is saved even when it is zero, so the key must exist.
        assertTrue(app.getSharedPreferences("mysecurity", 0).contains("scanned_junk_size"));
    }
}
