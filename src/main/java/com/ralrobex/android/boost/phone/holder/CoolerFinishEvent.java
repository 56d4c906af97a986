package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the result page of a cooling closes.
 */
public final class CoolerFinishEvent {
}
