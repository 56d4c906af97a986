/*
 * Clears the backup history by first deleting each apk file named in the provider's rows, then
 * deleting every row. The constructor fixes action to 1 and deleteFiles to true, so run always
 * takes this path.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.model.BackupAppsProvider;

import java.io.File;

final class BackupHistoryClearRunnable implements Runnable {
    final AppsBackupHistoryActivity activity;
    final int action;
    final boolean deleteFiles;

    BackupHistoryClearRunnable(AppsBackupHistoryActivity activity) {
        this.activity = activity;
        action = 1;
        deleteFiles = true;
    }

    @Override
    public final void run() {
        if (action == 1) {
            Cursor cursor = activity.getContentResolver().query(BackupAppsProvider.CONTENT_URI, null, null, null, null);
            if (deleteFiles && cursor != null && cursor.moveToFirst()) {
                do {
                    // The path is read by column position 6, so that index must stay the path
                    // column of the provider's full projection.
                    String path = cursor.getString(6);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Rows are deleted even when the query returned null or no rows, so the table ends
            // empty either way.
            activity.getContentResolver().delete(BackupAppsProvider.CONTENT_URI, null, null);
        }
    }
}
