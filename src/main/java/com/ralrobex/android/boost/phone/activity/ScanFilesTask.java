/*
 * Rebuilds the large files list from a media query on a background thread. onTaskStarted hides the
 * list, header and delete button and starts the search animation. scanFiles clears largeFiles and
 * the total size, then adds one LargeFileEntry for each row whose file still exists.
 * onTaskFinished posts a LargeFilesRefresher after a random pause.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import java.io.File;
import java.util.Random;

final class ScanFilesTask extends BackgroundTask
{
  	final LargeFilesActivity activity;

	ScanFilesTask(LargeFilesActivity largefilesactivity) {
		activity = largefilesactivity;
	}
	
	@Override
	protected final Object runInBackground() {
		return scanFiles();
	}

	@Override
	protected final void onTaskFinished(Object obj) {
		// nextInt(1000) gives 0 to 999, so the pause is 1000 to 1999 ms.
		int delay = (new Random()).nextInt(1000) + 1000;
		Handler handler = new Handler();
		LargeFilesRefresher largefilerefresher = new LargeFilesRefresher(this);
		handler.postDelayed(largefilerefresher, delay);
	}

	@Override
	protected final void onTaskStarted() {
		activity.headerLayout.setVisibility(View.GONE);
		activity.deleteButtonImage.setVisibility(View.GONE);
		// setBackground exists only from API 16; older versions use setBackgroundResource.
		if (Build.VERSION.SDK_INT >= 16) {
			activity.deleteButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.large_file_delete_disable));
		} else {
			activity.deleteButton
					.setBackgroundResource(R.drawable.large_file_delete_disable);
		}
		// Removing the listener means no delete can start while the list is being rebuilt.
		activity.deleteButton.setOnClickListener(null);
		activity.deleteButton.setVisibility(View.GONE);
		activity.fileListView.setVisibility(View.GONE);
		activity.scanLayout.setVisibility(View.VISIBLE);
		LargeFilesActivity.startSearchAnimation(activity);
	}

	private Void scanFiles() {
		Cursor cursor = LargeFilesActivity.queryLargeFiles(activity);
		LargeFilesActivity.resetTotalSize(activity);
		activity.largeFiles.clear();
		if (cursor != null) {
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				do {
					String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
					String date = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
					long filesize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
					// Rows for missing files are skipped. In a do-while, continue still runs
					// moveToNext, so the scan goes on.
					if (path == null || !new File(path).exists()) {
						continue;
					}
					// The name falls back from the path to the display name and then to the title.
					String fileName = LargeFilesActivity.getFileName(path);
					if (TextUtils.isEmpty(fileName)) {
						fileName = cursor.getString(cursor
								.getColumnIndexOrThrow("_display_name"));
						if (TextUtils.isEmpty(fileName)) {
							fileName = cursor.getString(cursor
									.getColumnIndexOrThrow("title"));
						}
					}
					// date_modified is in seconds, so it is multiplied by 1000 to get
					// milliseconds: 1700 becomes 1700000.
					activity.largeFiles.add(new LargeFileEntry(activity,
							fileName, filesize, path, AppUtils.formatDate(date == null ? 0L : Long
									.valueOf(date) * 1000L)));
					activity.totalSize += filesize;
				} while (cursor.moveToNext());
				return null;
			} catch (Exception exception) {
				// Any exception, such as a non-numeric date, ends the scan and keeps the entries
				// already added; finally still closes the cursor.
				return null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}
}
