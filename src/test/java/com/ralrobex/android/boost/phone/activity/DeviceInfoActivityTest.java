/*
 * Checks that the device info screen shows the model, battery level, battery temperature and GPU
 * vendor it is given. The model comes from ShadowBuild, and the battery values come from a sticky
 * broadcast. The GPU strings come from a proxy GL10 passed to onSurfaceCreated on a thread of its
 * own. A BackgroundTask that blocks on a latch is queued before the screen, and the latch opens
 * only after the GL thread has joined. The test then waits until the last published group is the
 * battery one and collects every TextView text under the recycler view.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.bean.ItemGroup;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * Depth-first walk that collects the text of every TextView. Views that are neither a TextView
     * nor a ViewGroup add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // The battery card is the last one the load task publishes
    private static boolean loaded(DeviceInfoActivity activity) {
        // An empty list means nothing is published yet. The cast relies on every item being an
        // ItemGroup.
        return !activity.items.isEmpty()
                && "BATTERY".equals(((ItemGroup) activity.items.get(activity.items.size() - 1)).key);
    }

    @Test
    public void showsTheModelAndBatteryLevelTheDeviceReports() throws Exception {
        ShadowBuild.setModel("Test Phone 7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 73);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // 315 tenths is 31.5°C. 31.5 × 9/5 + 32 is 88.7, so "31°C / 88°F" is the expected text.
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

        // The GL thread reads the GPU strings before the GPU card is loaded: the load task waits.
        CountDownLatch glDone = new CountDownLatch(1);
        // This task blocks on glDone. Per the note above, the screen's load task waits behind it
        // until the GL strings have been read.
        new BackgroundTask() {
            @Override
            protected Object doInBackground() {
                try {
                    glDone.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return null;
            }
        }.execute();
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        // The proxy answers each GL10 call with a string: "Test GPU Maker" when the first argument
        // is GL_VENDOR, "Test Renderer" otherwise.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class},
                (proxy, method, args) -> (Integer) args[0] == GL10.GL_VENDOR ? "Test GPU Maker" : "Test Renderer");
        // onSurfaceCreated runs on its own thread, as it would on a GL thread. The join ensures
        // the strings are set before the latch opens.
        Thread glThread = new Thread(() -> activity.onSurfaceCreated(gl, null));
        glThread.start();
        glThread.join();
        glDone.countDown();
        // Up to 500 rounds, each a 10 ms sleep for the background work and 100 ms of looper time
        // for what it posts.
        for (int i = 0; i < 500 && !loaded(activity); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(loaded(activity));
        Thread.sleep(100);
        // Once the battery group is published, two more seconds of looper time let the recycler
        // view lay out and show its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> shown = new ArrayList<>();
        texts(activity.recyclerView, shown);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        // Each message prints the collected texts, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.contains("Test Phone 7"));
        // A level of 73 on a scale of 100 is shown as "73%".
        assertTrue(shown.toString(), shown.contains("73%"));
        assertTrue(shown.toString(), shown.contains("31°C / 88°F"));
        assertTrue(shown.toString(), shown.contains("Test GPU Maker"));
    }
}
