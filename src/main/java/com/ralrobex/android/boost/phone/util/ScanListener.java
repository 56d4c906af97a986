package com.ralrobex.android.boost.phone.util;

/**
 * Progress of JunkScanUtils.scan, in percent.
 */
public interface ScanListener {
    void onProgress(int progress);
}
