/*
 * Receives the BackupListener callbacks for one app in a batch backup and moves the batch forward.
 * Each instance knows its position in the shared items list, and when its app finishes it asks the
 * activity to back up the next one. Along the way it writes progress into fields on the activity
 * (currentIndex, currentAppName, backupCount, processedSize). The activity's backupHandler reads
 * those fields when the progress message arrives.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.appsmanager.BackupTask;
import com.ralrobex.android.boost.phone.appsmanager.BackupListener;
import com.ralrobex.android.boost.phone.bean.AppBean;

import java.io.File;
import java.util.List;

final class AppsBackupProgressListener implements BackupListener {
    final AppsManagerActivity activity;
    /**
     * Zero-based position in items. currentIndex is set to index + 1, so the first app (index 0)
     * yields currentIndex 1.
     */
    final int index;
    final List items;
    /**
     * The bean that gets backupPath on success. It is passed separately from items.get(index).
     */
    final AppBean appBean;

    AppsBackupProgressListener(AppsManagerActivity activity, int index, List items, AppBean appBean) {
        this.activity = activity;
        this.index = index;
        this.items = items;
        this.appBean = appBean;
    }

    @Override
    public final void onBackupStarted() {
        // A started backup advances the current index and name without counting it as backed up.
        activity.currentIndex = index + 1;
        activity.currentAppName = ((AppBean) items.get(index)).appName;
    }

    @Override
    public final void onBackupFinished(int result, File file) {
        // Only a success records the backup path and counts; either way the app at index + 1 is
        // started next.
        if (result == BackupTask.RESULT_SUCCESS) {
            appBean.backupPath = file.getAbsolutePath();
            activity.backupCount++;
        }
        // backupNext receives index + 1 even when that is past the end of items, so ending the
        // batch is up to backupNext.
        activity.backupNext(items, index + 1);
    }

    @Override
    public final void onBytesCopied(long count) {
        // Bytes add up across all apps; handler message 4 is sent for each count.
        activity.processedSize += count;
        activity.backupHandler.sendMessage(activity.backupHandler.obtainMessage(AppsManagerActivity.BACKUP_PROGRESS));
    }
}
