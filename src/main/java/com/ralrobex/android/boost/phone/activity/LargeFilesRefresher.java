/*
 * Switches LargeFilesActivity from the scanning view to the results when a scan ends. It stops the
 * scan animation and binds the list adapter, creating it on first use. It then resets the
 * selection and its size, refreshes the header and delete button, hides the scan layout and shows
 * the list.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class LargeFilesRefresher implements Runnable {
    final ScanFilesTask host;


    LargeFilesRefresher(ScanFilesTask scanFilesTask) {
        host = scanFilesTask;
    }

    public final void run() {
        host.activity.animator.cancel();
        // The adapter is created once and reused on later runs, so only notifyDataSetChanged is
        // needed after that.
        if (host.activity.adapter == null) {
            host.activity.adapter = new LargeFilesAdapter(host.activity, host.activity);
        }
        host.activity.adapter.notifyDataSetChanged();
        host.activity.fileListView.setAdapter(host.activity.adapter);
        host.activity.fileListView.addFooterView(LayoutInflater.from(host.activity).inflate(R.layout.large_file_list_footer, null, false));
        // When the adapter has no items, the ListView shows emptyLayout in place of the rows.
        host.activity.fileListView.setEmptyView(host.activity.emptyLayout);
        // Cleared before resetSelectedSize and the header and button updates, so all three reflect
        // an empty selection.
        host.activity.selectedFiles.clear();
        LargeFilesActivity.resetSelectedSize(host.activity);
        LargeFilesActivity.updateHeader(host.activity);
        LargeFilesActivity.updateDeleteButton(host.activity);
        // GONE rather than INVISIBLE, so the scan layout leaves the layout entirely.
        host.activity.scanLayout.setVisibility(View.GONE);
        host.activity.headerLayout.setVisibility(View.VISIBLE);
        host.activity.fileListView.setVisibility(View.VISIBLE);
        host.activity.deleteButton.setVisibility(View.VISIBLE);
    }
}
