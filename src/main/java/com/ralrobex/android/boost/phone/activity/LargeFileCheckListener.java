/*
 * Handles a tap on a large file's checkbox by toggling that entry in the activity's selected set,
 * then refreshing the delete button and the list.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class LargeFileCheckListener
    implements android.view.View.OnClickListener
{

    LargeFileCheckListener(LargeFilesAdapter largefilesadapter, LargeFileEntry largefileentry)
    {
        adapter = largefilesadapter;
        entry = largefileentry;
    }

    // Toggles the entry's selection and keeps the selected size in step
    public final void onClick(View view)
    {
        // Each add or subtract pairs with a change in set membership, so selectedSize stays the
        // byte sum of the selected entries. Selecting 3000 and then 500 gives 3500, and
        // deselecting the 500 gives 3000.
        if(adapter.activity.selectedFiles.contains(entry))
        {
            adapter.activity.selectedFiles.remove(entry);
            adapter.activity.selectedSize = adapter.activity.selectedSize - entry.size;
        } else
        {
            adapter.activity.selectedFiles.add(entry);
            adapter.activity.selectedSize = adapter.activity.selectedSize + entry.size;
        }
        LargeFilesActivity.updateDeleteButton(adapter.activity);
        adapter.notifyDataSetChanged();
    }

    final LargeFilesAdapter adapter;
    final LargeFileEntry entry;
}
