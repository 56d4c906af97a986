package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when the Apps Manager list must be read again (the backup history closed).
 */
public final class AppsReloadEvent {
}
