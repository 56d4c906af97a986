package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the Boost screen has stopped the running apps; it carries no data.
 */
public final class BoostFinishedEvent {
}
