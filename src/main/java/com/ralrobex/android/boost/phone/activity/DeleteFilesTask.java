/*
 * Deletes a list of large-file entries off the main thread, then updates the owning
 * LargeFilesActivity. BackgroundTask calls onTaskStarted to show the progress layout. It then
 * calls runInBackground, which deletes each file, calls scanMediaFile for its path and logs an
 * event. Last it calls onTaskFinished with the total bytes deleted. That step subtracts the total
 * from the activity's total size, drops the entries from its list, clears the selection and
 * refreshes the header and delete button.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.BackgroundTask;
import com.ralrobex.android.boost.phone.util.StatsTracker;

import java.util.List;

final class DeleteFilesTask extends BackgroundTask
{
    @Override
    protected final Object runInBackground()
    {
        return deleteSelectedFiles();
    }

    @Override
    protected final void onTaskFinished(Object obj)
    {
        Long deletedSize = (Long)obj;
        // The Long is never null here, because deleteSelectedFiles returns a value even after an
        // exception.
        activity.totalSize = activity.totalSize - deletedSize.longValue();
        activity.largeFiles.removeAll(entries);
        activity.adapter.notifyDataSetChanged();
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.deleted_toast, new Object[] {
            AppUtils.formatSize(deletedSize.longValue())
        }), Toast.LENGTH_SHORT).show();
        // The selection is cleared rather than edited, so the selected size is reset to match an
        // empty set.
        activity.selectedFiles.clear();
        LargeFilesActivity.resetSelectedSize(activity);
        LargeFilesActivity.updateHeader(activity);
        LargeFilesActivity.updateDeleteButton(activity);
    }

    public DeleteFilesTask(LargeFilesActivity largefilesactivity, List list)
    {
        activity = largefilesactivity;
        entries = list;
    }

    @Override
    protected final void onTaskStarted()
    {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    private Long deleteSelectedFiles()
    {
        long deletedSize = 0L;
        try
        {
            // An exception from any step ends the loop, and the returned size then counts only the
            // entries handled before it.
            for (LargeFileEntry largefileentry : (List<LargeFileEntry>) entries)
            {
                LargeFilesActivity.deleteFile(activity, largefileentry.path);
                LargeFilesActivity.scanMediaFile(largefileentry.path, activity);
                deletedSize += largefileentry.size;
                LargeFilesActivity trackedActivity = activity;
                // File extension reported with the delete event
                String extension = "null";
                String path = largefileentry.path;
                int dot;
                // The extension is the text after the last dot: "clip.mp4" gives "mp4", while
                // "notes" or "archive." keep the string "null".
                if(path != null && path.length() > 0 && (dot = path.lastIndexOf('.')) >= 0 && dot < path.length() - 1)
                    extension = path.substring(dot + 1);
                if(trackedActivity != null)
                {
                    try
                    {
                        StatsTracker.getInstance(trackedActivity).sendEvent("largefiles", "large_files_delete", extension);
                    }
                    catch(Exception ignored)
                    {
                    }
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return Long.valueOf(deletedSize);
    }

    private List entries;
    final LargeFilesActivity activity;
}
