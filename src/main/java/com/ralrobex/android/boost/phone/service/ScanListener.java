/*
 * Callbacks for scan progress. onAppsListed comes first, then onItemScanned for each item with the
 * running count and total, onCacheScanDone after the app caches, and onTotalSizeChanged at the
 * end.
 */
package com.ralrobex.android.boost.phone.service;

import com.ralrobex.android.boost.phone.bean.JunkItem;

import java.util.List;

public interface ScanListener {
   void onAppsListed(List apps);

   void onCacheScanDone();

   void onItemScanned(int count, long totalSize, JunkItem item);

   void onTotalSizeChanged(long totalSize);
}
