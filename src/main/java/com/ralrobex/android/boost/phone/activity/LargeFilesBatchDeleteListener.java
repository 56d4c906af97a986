/*
 * Opens the activity's delete confirmation dialog for everything in selectedFiles when the batch
 * delete button is clicked.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class LargeFilesBatchDeleteListener
    implements android.view.View.OnClickListener
{

    LargeFilesBatchDeleteListener(LargeFilesActivity largefilesactivity)
    {
        activity = largefilesactivity;
    }

    public final void onClick(View view)
    {
        LargeFilesActivity.showDeleteSelectedDialog(activity, activity, activity.selectedFiles);
    }

    final LargeFilesActivity activity;
}
