package com.ralrobex.android.boost.phone.holder;

/**
 * Posted on the main thread when one APK backup has finished.
 */
public final class BackupFinishEvent {
}
