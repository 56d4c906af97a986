/*
 * Dismisses the activity's multi-file delete confirmation dialog when clicked, leaving the files
 * and the selection as they were.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class LargeFilesCloseListener
    implements android.view.View.OnClickListener
{

    LargeFilesCloseListener(LargeFilesActivity largefilesactivity)
    {
        activity = largefilesactivity;
    }

    public final void onClick(View view)
    {
        activity.multiDeleteDialog.dismiss();
    }

    final LargeFilesActivity activity;
}
