/*
 * Turns the single-file dialog's delete action into the shared delete confirmation. It dismisses
 * the single-file dialog, wraps the one entry in a new list and passes that list to the same
 * dialog used for batch deletes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class LargeFilesDeleteConfirmListener
    implements android.view.View.OnClickListener
{

    LargeFilesDeleteConfirmListener(LargeFilesActivity largefilesactivity, LargeFileEntry largefileentry, Context context)
    {
        activity = largefilesactivity;
        entry = largefileentry;
        this.context = context;
    }

    public final void onClick(View view)
    {
        activity.singleDeleteDialog.dismiss();
        List arraylist = new ArrayList();
        arraylist.add(entry);
        LargeFilesActivity.showDeleteSelectedDialog(activity, context, arraylist);
    }

    final LargeFileEntry entry;
    final LargeFilesActivity activity;
    final Context context;
}
