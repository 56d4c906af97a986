/*
 * Value object, passed to CoolerListener, that holds one temperature reading.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * One temperature reading, in degrees Celsius.
 */
public final class CoolerEvent {
    public float temperature;

    public CoolerEvent(float temperature) {
        this.temperature = temperature;
    }
}
