package com.ralrobex.android.boost.phone.holder;

/**
 * Asks the Boost screen to finish; it carries no data.
 */
public final class CloseBoostEvent {
}
