/*
 * Cleans whatever a scan left in the service's shared results list, then marks the clean as done.
 * onPreExecute sets the CLEANING state. doInBackground walks a copy of the results and, per item
 * type, deletes files or clears app caches, lowering totalCacheSize as files go. onPostExecute
 * resets the counters on success, sets CLEAN_COMPLETED, empties the results and records the
 * completion flags and time. With an empty or null list it only saves the package set.
 */
package com.ralrobex.android.boost.phone.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.bean.JunkType;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.BackgroundTask;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CleanTask extends BackgroundTask {
   final CleanerService service;

   public CleanTask(CleanerService service) {
      this.service = service;
   }

   @Override
   protected final Object doInBackground() {
      // Any exception during cleaning ends the walk and yields false, so onPostExecute then leaves
      // the size and count untouched.
      try {
         List results = this.service.results;
         if(results != null) {
            // Iterates a snapshot, so changes to the shared list while cleaning cannot break the
            // iterator.
            ArrayList items = new ArrayList();
            items.addAll(results);
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
               JunkItem item = (JunkItem)iterator.next();
               this.cleanItem(item);
            }
         }

         JunkScanUtils.savePackageSet(this.service, JunkScanUtils.loadPackageSet(this.service, true));
      } catch(Exception e) {
         return Boolean.valueOf(false);
      }

      return Boolean.valueOf(true);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // The cast relies on doInBackground always returning a Boolean.
      if(((Boolean)result).booleanValue()) {
         CleanerService.resetTotalCacheSize(this.service);
         CleanerService.resetFileCount(this.service);
      }

      this.service.scanState = CleanerState.CLEAN_COMPLETED;
      if(!this.service.results.isEmpty()) {
         this.service.results.clear();
      }

      // Both completion flags are set and the junk reminder is turned off whether or not cleaning
      // succeeded.
      AppUtils.setCleanComplete(this.service, true);
      AppUtils.setScanComplete(this.service, true);
      AppUtils.setCanShowJunkReminder(this.service, false);
      AppUtils.setLastScanTime(this.service, System.currentTimeMillis());
   }

   @Override
   protected final void onPreExecute() {
      this.service.scanState = CleanerState.CLEANING;
   }

   /**
    * Dispatches by type. The system cache item clears every app's cache. The tmp, empty, log and
    * thumbnail types delete the item's own path and then each child's path. Any other type, such
    * as process memory, is skipped.
    */
   private void cleanItem(JunkItem item) {
      if(item != null) {
         if(item.type == JunkType.APP_SYSTEM_CACHE) {
            this.clearSystemCache();
         } else if(item.type == JunkType.TMP_FILE || item.type == JunkType.EMPTY_FILE || item.type == JunkType.LOG_FILE || item.type == JunkType.PHOTO_THUMBNAILS) {
            if(!TextUtils.isEmpty(item.path)) {
               this.deleteFile(item);
            }

            if(item.children != null) {
               Iterator iterator = item.children.iterator();

               while(iterator.hasNext()) {
                  // A child with an empty path maps to a missing file and is skipped. A null path
                  // makes new File throw, which aborts the whole clean with false.
                  JunkItem child = (JunkItem)iterator.next();
                  this.deleteFile(child);
               }
            }
         }
      }

   }

   /**
    * Reads the length before deleting, since a deleted file reports zero. The length is subtracted
    * only when the delete succeeds, so the total drops only by what was actually removed.
    */
   private void deleteFile(JunkItem item) {
      File file = new File(item.path);
      if(file.exists()) {
         long length = file.length();
         if(file.delete()) {
            this.service.totalCacheSize -= length;
         }
      }

   }

   /**
    * Works in two stages. First it deletes each installed app's external cache directory. Then,
    * when the reflective free-storage method exists and permission is held, it asks the package
    * manager to free space and blocks until CacheClearObserver reports back. It returns false if
    * the second stage fails; cleanItem ignores the value.
    */
   private boolean clearSystemCache() {
      File externalCacheDir = this.service.getExternalCacheDir();
      if(externalCacheDir != null) {
         List apps = this.service.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
         if(apps != null) {
            Iterator iterator = apps.iterator();

            while(iterator.hasNext()) {
               ApplicationInfo info = (ApplicationInfo)iterator.next();
               // the same external cache path, but for the other app's package
               String path = externalCacheDir.getAbsolutePath().replace(this.service.getPackageName(), info.packageName);
               if(!TextUtils.isEmpty(path)) {
                  File dir = new File(path);
                  if(dir.exists() && dir.isDirectory()) {
                     this.deleteRecursively(dir, true);
                  }
               }
            }
         }
      }

      if(this.service.freeStorageMethod != null) {
         CountDownLatch latch = new CountDownLatch(1);

         try {
            if(CleanerService.hasClearCachePermission(this.service)) {
               StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
               // requests the size of the whole data partition
               this.service.freeStorageMethod.invoke(this.service.getPackageManager(), (long)stat.getBlockCount() * (long)stat.getBlockSize(), new CacheClearObserver(this, latch));
            } else {
               // Without permission the latch is released at once, so the await below returns
               // immediately.
               latch.countDown();
            }

            latch.await();
         } catch(InterruptedException | IllegalAccessException e) {
            e.printStackTrace();
            return false;
         } catch(InvocationTargetException e) {
            return false;
         } catch(Exception e) {
            return false;
         }
      }

      return true;
   }

   /**
    * Deletes depth first, and only while external storage is mounted; otherwise it returns false.
    * A null or missing file, or a non-directory when a directory is required, counts as done and
    * returns true. The first child that fails stops the walk with false. The result of the file's
    * own delete is not checked.
    */
   private boolean deleteRecursively(File file, boolean mustBeDirectory) {
      boolean deleted = false;
      if(CleanerService.isExternalStorageMounted()) {
         if(file != null && file.exists() && (!mustBeDirectory || file.isDirectory())) {
            if(file.isDirectory()) {
               File[] children = file.listFiles();
               if(children != null) {
                  int count = children.length;

                  for(int i = 0; i < count; ++i) {
                     if(!this.deleteRecursively(children[i], false)) {
                        return false;
                     }
                  }
               }
            }

            file.delete();
            deleted = true;
         } else {
            deleted = true;
         }
      }

      return deleted;
   }
}
