/*
 * Checks the CPU cooler screen against a battery temperature sent as a sticky broadcast, in
 * Celsius and then in Fahrenheit. cool() builds the screen and checks the starting temperature. It
 * then runs ten seconds of looper time and checks the final temperature. It also checks the launch
 * of the result page with PAGE_COOLER and IS_DIRECT_FINISH false. A second screen opened right
 * after a cooling must go straight to the result page.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.TemperatureReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {

    @Before
    public void deviceReports45Degrees() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // EXTRA_TEMPERATURE is in tenths of a degree, so 452 is 45.2°C, which is shown as "45℃".
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 452);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        // cpuTemperature is static, so it is reset before each test and a value from an earlier
        // test cannot carry over.
        TemperatureReader.cpuTemperature = 0;
        // Frames come only as the test moves the clock, so the endless scan animation does not.
        ShadowChoreographer.setPaused(true);
    }

    private CpuCoolerActivity cool(String shown, String cooled) {
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        TextView temperature = activity.findViewById(R.id.cooler_temperature);
        assertEquals(shown, temperature.getText().toString());

        // 50 steps of 200 ms give ten seconds of looper time for the cooling to run its course.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(cooled, temperature.getText().toString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("PAGE_COOLER", result.getStringExtra("PAGE_FROM"));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(result.getBooleanExtra("IS_DIRECT_FINISH", true));
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void coolsFromTheDeviceTemperatureInCelsius() {
        CpuCoolerActivity activity = cool("45℃", "44℃");
        // The cooling stamps the time it ran. The stamp must fall within the last minute.
        assertTrue(System.currentTimeMillis() - AppUtils.getLastCpuCoolerTime(activity) < 60000L);
    }

    @Test
    public void showsFahrenheitAndSkipsACoolingWithinTwoMinutes() {
        // Unit 1 selects Fahrenheit: 45.2 × 9/5 + 32 is about 113.4, shown as "113℉". After
        // cooling, 44°C is 111.2, shown as "111℉".
        AppUtils.setCpuTempUnit(RuntimeEnvironment.getApplication(), 1);
        cool("113℉", "111℉");

        // A screen opened right after the first cooling must not cool again. It must launch the
        // result page at once with IS_DIRECT_FINISH true.
        CpuCoolerActivity again = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals("PAGE_COOLER", result.getStringExtra("PAGE_FROM"));
        assertTrue(result.getBooleanExtra("IS_DIRECT_FINISH", false));
        assertTrue(again.isFinishing());
    }
}
