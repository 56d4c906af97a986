/*
 * Receives the package-size result for one app during a scan. It forwards that app's cache size to
 * ScanTask.reportCacheSize, which files it under the cache category item.
 */
package com.ralrobex.android.boost.phone.service;

import android.content.pm.PackageStats;

import com.ralrobex.android.boost.phone.bean.JunkItem;

final class AppStatsObserver extends android.content.pm.IPackageStatsObserver.Stub {
   final ScanTask task;
   final JunkItem cacheItem;
   final JunkItem appItem;

   AppStatsObserver(ScanTask task, JunkItem cacheItem, JunkItem appItem) {
      this.task = task;
      this.cacheItem = cacheItem;
      this.appItem = appItem;
   }

   @Override
   public final void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
      // The results lock is held for the whole report. reportCacheSize takes the same lock again,
      // which a Java monitor allows, so the path, size and totals are recorded together.
      synchronized(this.task.service.results) {
         long size = CleanerService.getCacheSize(stats, succeeded);
         // A failed lookup is labelled system cache instead of a package name, while its size
         // still comes from getCacheSize.
         String path = "system cache";
         if(succeeded) {
            path = stats.packageName;
         }

         ScanTask.reportCacheSize(this.task, this.cacheItem, this.appItem, size, path);
      }
   }
}
