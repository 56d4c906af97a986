package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the user leaves the CPU cooler after a cooling has finished.
 */
public final class CoolerExitEvent {
}
