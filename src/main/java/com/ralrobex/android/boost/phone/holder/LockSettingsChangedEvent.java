package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the locked apps or the re-lock delay change, so LockService reloads them.
 */
public final class LockSettingsChangedEvent {
}
