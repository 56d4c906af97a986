package com.ralrobex.android.boost.phone.holder;

/**
 * Posted when a package was added and stored in the app list.
 */
public final class AppInstalledEvent {
}
