/*
 * Confirms a delete from the multi-file dialog. It starts a DeleteFilesTask for the given entries,
 * then closes the dialog while the task runs off the main thread.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import java.util.List;

final class LargeFilesDeleteListener
    implements android.view.View.OnClickListener
{

    LargeFilesDeleteListener(LargeFilesActivity largefilesactivity, List list)
    {
        activity = largefilesactivity;
        entries = list;
    }

    public final void onClick(View view)
    {
        (new DeleteFilesTask(activity, entries)).start(new Void[0]);
        activity.multiDeleteDialog.dismiss();
    }

    final List entries;
    final LargeFilesActivity activity;
}
