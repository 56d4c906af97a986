package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the user closes the charge-screen guide with its OK button.
 */
public final class ChargeGuideClosedEvent {
}
