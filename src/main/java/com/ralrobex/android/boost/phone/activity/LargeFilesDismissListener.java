/*
 * Closes the activity's single-file dialog when clicked, without deleting the file or changing the
 * selection.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class LargeFilesDismissListener
    implements android.view.View.OnClickListener
{

    LargeFilesDismissListener(LargeFilesActivity largefilesactivity)
    {
        activity = largefilesactivity;
    }

    public final void onClick(View view)
    {
        activity.singleDeleteDialog.dismiss();
    }

    final LargeFilesActivity activity;
}
