/*
 * Takes one battery temperature reading on each call, stores it in a static field and hands it to
 * the listener as a CoolerEvent, all on the calling thread.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the temperature the device reports with its sticky battery broadcast and keeps the last
 * reading, in whole degrees Celsius, in cpuTemperature (0 until a reading arrives).
 */
public class TemperatureReader {
    public static int cpuTemperature;

    public static void readTemperature(Context context, CoolerListener listener) {
        // The null receiver reads the sticky broadcast without registering anything.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        CoolerEvent event = null;
        if (battery != null && battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            // The extra is in tenths of a degree.
            event = new CoolerEvent(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
            // The cast drops the fraction: an extra of 358 gives 35.8 and stores 35.
            cpuTemperature = (int) event.temperature;
        }
        // The listener gets null when no broadcast or extra is found, and cpuTemperature then
        // keeps its previous value.
        listener.onTemperature(event);
    }
}
