/*
 * Runs the one-tap boost screen against four running apps that the test sets up with
 * ShadowRunningApps. One app is flagged as a system package and another is marked in the apps
 * provider. The test polls until the boost records its time, then checks the result text and the
 * set of stopped packages. It also checks that the screen closes itself after a further delay. The
 * test sets the per-package megabytes in the shadow and reads back the list of stopped packages
 * from it.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.util.AppUtils;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningApps.class)
public class BoostShortCutActivityTest {

    @Test
    public void shortcutBoostsShowsWhatItFreedAndFinishesByItself() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowRunningApps.run(app, "com.example.mail", "com.example.game", "com.example.music", "com.example.system");
        ShadowRunningApps.megabytes.put("com.example.mail", 40);
        ShadowRunningApps.megabytes.put("com.example.game", 80);
        ShadowRunningApps.megabytes.put("com.example.music", 60);
        ShadowRunningApps.megabytes.put("com.example.system", 30);
        // The package info is read back, given FLAG_SYSTEM and installed again. That flag is how
        // the system package is told apart.
        PackageInfo system = app.getPackageManager().getPackageInfo("com.example.system", 0);
        system.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(system);
        // The provider must be registered before the insert, or the resolver has nothing at
        // AppsProvider.CONTENT_URI to answer it.
        Robolectric.setupContentProvider(AppsProvider.class, AppsProvider.AUTHORITY);
        ContentValues ignored = new ContentValues();
        ignored.put("PACKAGE_NAME", "com.example.music");
        // IS_CLEAN_WHITE set to 1 puts music on the list that the boost leaves running.
        ignored.put("IS_CLEAN_WHITE", 1);
        app.getContentResolver().insert(AppsProvider.CONTENT_URI, ignored);

        BoostShortCutActivity activity = Robolectric.buildActivity(BoostShortCutActivity.class).setup().get();
        // Each round sleeps so the background work can move on, then idles the looper so the
        // results it posts are run. The loop gives up after 50 rounds (about one second of sleep)
        // and leaves the failure to the assert that follows.
        for (int i = 0; i < 50 && AppUtils.getLastShortcutBoostCleanTime(activity) == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(AppUtils.getLastShortcutBoostCleanTime(activity) > 0);

        // Three seconds of looper time covers the animation before the result layout takes the
        // icon's place.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.boost_icon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        String result = ((TextView) activity.findViewById(R.id.result_text)).getText().toString();
        // Only mail (40) and game (80) are stopped, so 40 + 80 = 120 is shown as "120.0MB".
        // Music's 60 and system's 30 are not counted.
        assertEquals(app.getString(R.string.shortcut_boost_result, "120.0MB"), result);
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")),
                new HashSet<>(ShadowRunningApps.stopped));
        // The screen must still be open right after the result shows. Five more seconds of looper
        // time then make it finish.
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
