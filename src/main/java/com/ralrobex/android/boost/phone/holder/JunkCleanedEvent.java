package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when a junk clean has finished; it carries no data.
 */
public final class JunkCleanedEvent {
}
