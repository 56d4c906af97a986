/*
 * Releases the thread that waits in CleanTask.clearSystemCache once the package manager reports
 * that freeing storage has finished.
 */
package com.ralrobex.android.boost.phone.service;

import java.util.concurrent.CountDownLatch;

final class CacheClearObserver extends android.content.pm.IPackageDataObserver.Stub {
   final CleanTask task;
   final CountDownLatch latch;

   CacheClearObserver(CleanTask task, CountDownLatch latch) {
      this.task = task;
      this.latch = latch;
   }

   @Override
   public final void onRemoveCompleted(String packageName, boolean succeeded) {
      // Counts down whether or not the removal succeeded, so the waiting thread is always
      // released.
      this.latch.countDown();
   }
}
