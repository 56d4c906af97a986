package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when a new lock pattern has been stored, so the locker's first-run setup goes on.
 */
public final class StartLockEvent {
}
