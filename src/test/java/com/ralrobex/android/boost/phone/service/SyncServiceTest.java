/*
 * Runs the app's server traffic against a MakerServer started for each test, whose URL replaces
 * the ext.net.server system property until tearDown puts the old value back. The tests cover the
 * service's active report and the white list it stores, the install referrer reports, and the
 * update offer that ends in an install intent for the downloaded file. Results come back on other
 * threads, so every check first goes through await, which polls while draining the main looper.
 */
package com.ralrobex.android.boost.phone.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fw.server.MakerServer;
import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.AppsManagerActivityTest;
import com.ralrobex.android.boost.phone.activity.GuideActivityTest;
import com.ralrobex.android.boost.phone.activity.MainActivity;
import com.ralrobex.android.boost.phone.application.CleanApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The reports to the maker's servers reach the server stand-in, and its answers land in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CleanApplication.class)
public class SyncServiceTest {
    MakerServer server;
    Application app;
    /**
     * Kept so that tearDown can restore the property for the tests that run after this one.
     */
    String previousServer;

    @Before
    public void setUp() throws Exception {
        server = MakerServer.start(0);
        previousServer = System.getProperty("ext.net.server");
        System.setProperty("ext.net.server", server.url());
        app = RuntimeEnvironment.getApplication();
        AppsManagerActivityTest.newAppListManager(app);
    }

    @After
    public void tearDown() {
        System.setProperty("ext.net.server", previousServer);
        server.stop();
    }

    /**
     * Tries up to 100 times, 100 ms apart, so about 10 seconds in all. Each round idles the main
     * looper so that work posted back from other threads is delivered, and the final assertTrue
     * fails the test if the condition still does not hold.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    @Test
    public void activeStatsAndWhiteList() throws Exception {
        // handleIntent runs the service's work directly on the test thread; the server may still
        // see the request later, hence the await.
        Robolectric.buildIntentService(SyncService.class, new Intent(app, SyncService.class)).handleIntent();
        await(() -> server.last("stat/active") != null);
        String agf = server.last("stat/active").params.get("agf");
        // These are plain substring checks on the agf text, so they need "gp":0 and the version to
        // be written with no spaces; agf also serves as the failure message.
        assertTrue(agf, agf.contains("\"v\":\"1.0.0.5\"") && agf.contains("\"gp\":0"));
        await(() -> app.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).contains("KEY_NOTIFICATION_WHITE_LIST"));
        assertEquals(server.whiteList, app.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .getString("KEY_NOTIFICATION_WHITE_LIST", null));
    }

    @Test
    public void installReferrerIsPostedAndChecked() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        ShadowLooper.idleMainLooper();
        await(() -> server.last("stat/refer") != null);
        assertEquals("utm_source=test", server.last("stat/refer").params.get("refer"));
        // Only stat/refer is awaited, so this line needs stat/afcheck to have reached the server
        // by then as well.
        assertEquals("utm_source=test", server.last("stat/afcheck").params.get("refer"));
    }

    @Test
    public void newerVersionIsDownloadedOfferedAndInstalled() throws Exception {
        byte[] apk = "new version's apk".getBytes("UTF-8");
        server.offer(apk, 2);
        GuideActivityTest.serveCleanerService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog appears only after background work, so the test waits until the latest
        // dialog is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.update_update_btn).performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path names the downloaded file, whose bytes must match the
        // offered ones exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
