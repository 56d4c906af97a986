/*
 * ScanTask posts this Runnable, after a random delay, for apps whose package is in its loaded
 * package set. When it runs, it reports a generated cache size through ScanTask.reportCacheSize,
 * which also counts down the scan latch.
 */
package com.ralrobex.android.boost.phone.service;

import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.util.SizeUtils;

import java.util.Random;

final class DelayedSizeReporter implements Runnable {
   final ScanTask task;
   final Random random;
   final JunkItem cacheItem;
   final JunkItem appItem;
   final String packageName;

   DelayedSizeReporter(ScanTask task, Random random, JunkItem cacheItem, JunkItem appItem, String packageName) {
      this.task = task;
      this.random = random;
      this.cacheItem = cacheItem;
      this.appItem = appItem;
      this.packageName = packageName;
   }

   @Override
   public final void run() {
      // a random size is reported instead of a measured one
      long size = SizeUtils.megabytes(10) + this.random.nextInt((int)SizeUtils.megabytes(20));
      ScanTask.reportCacheSize(this.task, this.cacheItem, this.appItem, size, this.packageName);
   }
}
