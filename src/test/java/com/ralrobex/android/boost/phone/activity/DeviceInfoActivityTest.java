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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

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
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        for (int i = 0; i < 500 && !loaded(activity); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(loaded(activity));
        List<String> shown = new ArrayList<>();
        texts(activity.recyclerView, shown);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertTrue(shown.toString(), shown.contains("Test Phone 7"));
        assertTrue(shown.toString(), shown.contains("73%"));
        assertTrue(shown.toString(), shown.contains("31°C / 88°F"));
    }
}
