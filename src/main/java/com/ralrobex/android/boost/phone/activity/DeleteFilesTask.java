package com.ralrobex.android.boost.phone.activity;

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
        return ((Object) (deleteSelectedFiles()));
    }

    @Override
    protected final void onTaskFinished(Object obj)
    {
        Long long1 = (Long)obj;
        activity.totalSize = activity.totalSize - long1.longValue();
        activity.largeFiles.removeAll(entries);
        activity.adapter.notifyDataSetChanged();
        activity.progressLayout.setVisibility(8);
        Toast.makeText(activity, activity.getString(R.string.deleted_toast, new Object[] {
            AppUtils.formatSize(long1.longValue())
        }), 0).show();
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
        activity.progressLayout.setVisibility(0);
    }

    private Long deleteSelectedFiles()
    {
        long deletedSize = 0L;
        try
        {
            for (LargeFileEntry largefileentry : (List<LargeFileEntry>) entries)
            {
                LargeFilesActivity.deleteFile(activity, largefileentry.path);
                LargeFilesActivity.scanMediaFile(largefileentry.path, activity);
                deletedSize += largefileentry.size;
                LargeFilesActivity trackedActivity = activity;
                // File extension reported with the delete event
                String s = "null";
                String s1 = largefileentry.path;
                int k;
                if(s1 != null && s1.length() > 0 && (k = s1.lastIndexOf('.')) >= 0 && k < s1.length() - 1)
                    s = s1.substring(k + 1);
                if(trackedActivity != null)
                {
                    try
                    {
                        StatsTracker.getInstance(trackedActivity).sendEvent("largefiles", "large_files_delete", s);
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
