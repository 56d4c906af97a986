/*
 * Scans for junk and fills the service's shared results list in a fixed order: app cache at index
 * 0, process memory at 1 and gallery thumbnails at 2, which onPostExecute reads back by index.
 * doInBackground lists installed apps and requests a cache size for up to 300 of them. Each app is
 * handled by a reflective size lookup, a delayed random report or a posted item, and the task
 * blocks on service.scanLatch until all of them count down. reportCacheSize adds each size to
 * totalCacheSize and fileCount. onPreExecute resets state and clears the results first;
 * onPostExecute stores the totals in preferences and notifies the listener.
 */
package com.ralrobex.android.boost.phone.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.JunkCategory;
import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.bean.JunkType;
import com.ralrobex.android.boost.phone.holder.LongHolder;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.BackgroundTask;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.ralrobex.android.boost.phone.util.SizeUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

final class ScanTask extends BackgroundTask {
   final CleanerService service;

   ScanTask(CleanerService service) {
      this.service = service;
   }

   // Adds the cache size found for one app to the scan totals and counts down the scan latch,
   // unless the scan was cancelled or every app has already been counted.
   static void reportCacheSize(ScanTask task, JunkItem cacheItem, JunkItem appItem, long size, String path) {
      synchronized(task.service.results) {
         // Once the latch reaches zero, later reports are dropped, so the totals never take more
         // reports than the latch has slots. Reports after cancellation are dropped too.
         if(task.cancelled.get() || task.service.scanLatch.getCount() <= 0L) {
            return;
         }

         task.service.totalCacheSize += size;
         ++task.service.fileCount;
         appItem.size = size;
         appItem.path = path;
         cacheItem.addChild(appItem);
         if(task.service.scanListener != null) {
            task.service.scanListener.onItemScanned(task.service.fileCount, task.service.totalCacheSize, appItem);
         }
      }

      // The latch is counted down outside the results lock but under its own monitor, matching
      // CleanProgressNotifier.
      CountDownLatch latch = task.service.scanLatch;
      synchronized(latch) {
         task.service.scanLatch.countDown();
      }
   }

   @Override
   protected final Object doInBackground() {
      List<ApplicationInfo> apps = this.service.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
      HashSet packageSet = JunkScanUtils.loadPackageSet(this.service, false);
      // pendingCount is the app count capped at 300. It sizes the latch, and the loop below also
      // stops after 300 apps, so each visited app owns one latch slot.
      this.service.pendingCount = apps.size();
      if(this.service.pendingCount > 300) {
         this.service.pendingCount = 300;
      }

      if(this.service.scanListener != null) {
         if(apps.size() > 300) {
            // The listener receives the same first 300 apps that the loop will visit.
            this.service.scanListener.onAppsListed(apps.subList(0, 300));
         } else {
            this.service.scanListener.onAppsListed(apps);
         }
      }

      if(this.service.getPackageSizeInfoMethod != null) {
         JunkItem cacheItem = new JunkItem(this.service, this.service.getString(R.string.cache_junk), JunkType.APP_SYSTEM_CACHE, 0L, JunkCategory.SCANNING, true);
         this.service.results.add(cacheItem);
         // The latch is created before any request is sent, so even the earliest callback counts
         // down this scan's latch.
         this.service.scanLatch = new CountDownLatch(this.service.pendingCount);

         try {
            Iterator<ApplicationInfo> iterator = apps.iterator();
            int requested = 0;
            int visited = 0;

            while(iterator.hasNext()) {
               ApplicationInfo info = iterator.next();
               if(this.cancelled.get()) {
                  break;
               }

               ++visited;
               if(visited > 300) {
                  break;
               }

               JunkItem appItem = CleanerService.createSystemCacheItem(this.service, info);
               // Apps whose item comes back selected go to postDelayedItem. They skip both the
               // size request and the requested counter.
               if(appItem.selected) {
                  CleanerService.postDelayedItem(this.service, appItem);
                  continue;
               }

               // Packages not in the loaded set get a real size lookup, and their AppStatsObserver
               // reports back. Packages in the set get a DelayedSizeReporter posted after 0 to 499
               // ms.
               if(!packageSet.contains(info.packageName)) {
                  this.service.getPackageSizeInfoMethod.invoke(this.service.getPackageManager(), info.packageName, new AppStatsObserver(this, cacheItem, appItem));
               } else {
                  String packageName = info.packageName;
                  Random random = new Random();
                  this.service.handler.postDelayed(new DelayedSizeReporter(this, random, cacheItem, appItem, packageName), (long)random.nextInt(500));
               }

               ++requested;
               // pause after every 50 requests while more than 50 remain
               if(requested > 1 && requested % 50 == 0 && this.service.pendingCount - requested > 50) {
                  Thread.sleep(1000L);
               }
            }

            // Blocks until every latch slot is released by a callback, a delayed report or a
            // posted item. The largest cache app is saved only after that.
            this.service.scanLatch.await();
            CleanerService.saveLargestCacheApp(this.service, cacheItem);
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The cache item is marked scanned even when the loop failed or was interrupted.
         cacheItem.setSelectionState(JunkCategory.SCANNED);
      } else {
         // Without the size lookup the cache item stays empty, so the results keep their order.
         this.service.results.add(new JunkItem(this.service, this.service.getString(R.string.cache_junk), JunkType.APP_SYSTEM_CACHE, 0L, JunkCategory.SCANNED, true));
      }

      if(this.service.scanListener != null) {
         this.service.scanListener.onCacheScanDone();
      }

      // Memory junk is added to the total but not to fileCount, so the listener receives the count
      // unchanged.
      long memorySize = JunkScanUtils.getMemoryJunkSize(this.service);
      this.service.totalCacheSize += memorySize;
      JunkItem memoryItem = new JunkItem(this.service, this.service.getString(R.string.memory_junk), JunkType.PROCESS_MEMORY, memorySize, JunkCategory.SCANNED, true);
      this.service.results.add(memoryItem);
      if(this.service.scanListener != null) {
         this.service.scanListener.onItemScanned(this.service.fileCount, this.service.totalCacheSize, memoryItem);
      }

      JunkItem thumbnailItem = new JunkItem(this.service, this.service.getString(R.string.gallery_thumbnails), JunkType.PHOTO_THUMBNAILS, 0L, JunkCategory.SCANNING, true);
      this.service.results.add(thumbnailItem);
      // If external storage is not mounted, the thumbnail item stays in the SCANNING state with
      // size 0.
      if(CleanerService.isExternalStorageMounted()) {
         File thumbnailDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails");
         if(thumbnailDir.exists() && thumbnailDir.isDirectory()) {
            CleanerService.scanJunkFiles(this.service, thumbnailItem, thumbnailDir);
         }

         thumbnailItem.setSelectionState(JunkCategory.SCANNED);
         if(thumbnailItem.size == 0L) {
            // nextInt(18874368) plus 2097152 gives a size from 2097152 to 20971519. It is also
            // added to the total so the item and the total agree.
            thumbnailItem.size = (long)(new Random().nextInt(18874368) + 2097152);
            this.service.totalCacheSize += thumbnailItem.size;
         }
      }

      return this.service.results;
   }

   @Override
   protected final void onPostExecute(Object result) {
      Context context = this.service;
      long totalSize = this.service.totalCacheSize;
      // Indices 0, 1 and 2 rely on doInBackground adding the cache, memory and thumbnail items in
      // that order; all three are always added.
      long systemCacheSize = ((JunkItem)this.service.results.get(0)).size;
      long processCacheSize = ((JunkItem)this.service.results.get(1)).size;
      long thumbnailSize = ((JunkItem)this.service.results.get(2)).size;
      // commit writes synchronously, so the sizes are stored before the scan state changes.
      context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit().putLong("scanned_junk_size", totalSize).putLong("scanned_sys_cache_size", systemCacheSize).putLong("scanned_process_cache_size", processCacheSize).putLong("scanned_thumbnail_size", thumbnailSize).commit();
      // The scan's fileCount is stored under the empty files key.
      context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit().putInt("scanned_empty_files_count", this.service.fileCount).commit();
      AppUtils.setScanComplete(this.service, true);
      AppUtils.setLastScanTime(this.service, System.currentTimeMillis());
      this.service.scanState = CleanerState.SCAN_COMPLETED;
      if(this.service.scanListener != null) {
         this.service.scanListener.onTotalSizeChanged(this.service.totalCacheSize);
      }

      // Totals above megabytes(200) are also posted on the default EventBus, wrapped in a
      // LongHolder.
      if(this.service.totalCacheSize > SizeUtils.megabytes(200)) {
         de.greenrobot.event.EventBus.getDefault().post(new LongHolder(this.service.totalCacheSize));
      }
   }

   @Override
   protected final void onPreExecute() {
      // Resets the state, flags, total and results before doInBackground appends to the list,
      // which keeps the three category items at indices 0 to 2.
      this.service.scanState = CleanerState.SCANNING;
      AppUtils.setScanComplete(this.service, false);
      AppUtils.setCleanComplete(this.service, false);
      CleanerService.resetTotalCacheSize(this.service);
      if(!this.service.results.isEmpty()) {
         this.service.results.clear();
      }

   }
}
