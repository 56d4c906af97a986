/*
 * Turns the app's notification on from the settings screen, then sends the torch shortcut
 * broadcast twice. After each one it checks the torch state held by NotificationHelper's shared
 * instance, which goes on and then off again, so each broadcast toggles it.
 */
package com.ralrobex.android.boost.phone.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.SettingsActivity;
import com.ralrobex.android.boost.phone.util.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void torchButtonTurnsTheTorchOnAndBackOff() {
        Context app = RuntimeEnvironment.getApplication();
        // This is set before the settings activity is built, so any flash check the app makes
        // already finds one.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.notify_toggle_switch).performClick();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1001));

        // The action must match, character for character, the one the app's receiver listens for;
        // pkg carries this app's own package name.
        Intent torch = new Intent("com.android.notification.shorcut.torch").putExtra("pkg", app.getPackageName());
        app.sendBroadcast(torch);
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // the assertion reads the state.
        ShadowLooper.idleMainLooper();
        assertTrue(NotificationHelper.getInstance(app).isTorchOn());
        app.sendBroadcast(torch);
        ShadowLooper.idleMainLooper();
        assertFalse(NotificationHelper.getInstance(app).isTorchOn());
    }
}
