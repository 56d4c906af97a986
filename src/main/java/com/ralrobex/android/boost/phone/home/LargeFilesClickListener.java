/*
 * Click handler that opens LargeFilesActivity from the ToolsFragment it was built with, using that
 * fragment's activity as the Intent context.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.LargeFilesActivity;

final class LargeFilesClickListener implements View.OnClickListener {
    final ToolsFragment host;
    
    LargeFilesClickListener(ToolsFragment host) {
        super();
        this.host = host;
    }
    
    @Override
    public final void onClick(View view) {
        host.startActivity(new Intent(host.getActivity(), LargeFilesActivity.class));
    }
}
