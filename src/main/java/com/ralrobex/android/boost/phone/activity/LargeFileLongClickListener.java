/*
 * Opens the activity's single-file dialog when a row is long-pressed. It returns true so the press
 * is consumed and no ordinary click follows.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class LargeFileLongClickListener
    implements android.view.View.OnLongClickListener
{

    LargeFileLongClickListener(LargeFilesAdapter largefilesadapter, LargeFileEntry largefileentry)
    {
        adapter = largefilesadapter;
        entry = largefileentry;
    }

    public final boolean onLongClick(View view)
    {
        LargeFilesActivity.showFileDialog(adapter.activity, adapter.activity, entry);
        return true;
    }

   
    final LargeFilesAdapter adapter;
    final LargeFileEntry entry;
}
