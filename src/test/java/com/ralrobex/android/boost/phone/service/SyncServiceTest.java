package com.ralrobex.android.boost.phone.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.application.CleanApplication;
import com.ralrobex.android.boost.phone.util.UpdateCheckTask;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;
import com.fw.server.MakerServer;

import com.ralrobex.android.boost.phone.activity.AppsManagerActivityTest;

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
import java.util.concurrent.Callable;

/** The reports to the maker's servers reach the server stand-in, and its answers land in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CleanApplication.class)
public class SyncServiceTest {
    MakerServer server;
    Application app;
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

    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    @Test
    public void activeStatsAndWhiteList() throws Exception {
        Robolectric.buildIntentService(SyncService.class, new Intent(app, SyncService.class)).handleIntent();
        await(() -> server.last("stat/active") != null);
        String agf = server.last("stat/active").params.get("agf");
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
        assertEquals("utm_source=test", server.last("stat/afcheck").params.get("refer"));
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        app.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
                .putString("NEW_VERSION_INSTALL_PATH", apk.getPath()).commit();
        server.updateInfo = "{\"versionCode\":99,\"versionName\":\"9.9\",\"url\":\"http://app.example/new.apk\",\"whatsNew\":\"Faster\"}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateCheckTask task = new UpdateCheckTask(UpdateRatingHelper.create(activity));
        task.forceCheck = true;
        task.execute();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.last("config/update"));
    }
}
