/*
 * Callback interface that receives one CoolerEvent, or null, per temperature read.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * Hears the result of TemperatureReader.readTemperature; the event is null when the device
 * reports no temperature.
 */
public interface CoolerListener {
    void onTemperature(CoolerEvent coolerEvent);
}
