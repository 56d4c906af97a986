/*
 * A single-method callback, so a lambda can take each update.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * Progress of JunkScanUtils.stopRunningApps, in percent.
 */
public interface ScanListener {
    void onProgress(int progress);
}
