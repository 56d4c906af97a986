/*
 * Records one scanned item on the shared CleanerService. It bumps the file count, passes the
 * running total to the listener, and releases one slot of the scan latch that ScanTask waits on.
 */
package com.ralrobex.android.boost.phone.service;

import com.ralrobex.android.boost.phone.bean.JunkItem;

final class CleanProgressNotifier implements Runnable {
   final JunkItem item;
   final CleanerService service;

   CleanProgressNotifier(CleanerService service, JunkItem item) {
      this.service = service;
      this.item = item;
   }

   @Override
   public final void run() {
      ++this.service.fileCount;
      if(this.service.scanListener != null) {
         this.service.scanListener.onItemScanned(this.service.fileCount, this.service.totalCacheSize, this.item);
      }

      // Counts down under the latch's own monitor, the same way ScanTask.reportCacheSize does.
      synchronized(this.service.scanLatch) {
         this.service.scanLatch.countDown();
      }
   }
}
