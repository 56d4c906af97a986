package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the result page of a boost (or the home boost) closes.
 */
public final class BoostFinishEvent {
}
