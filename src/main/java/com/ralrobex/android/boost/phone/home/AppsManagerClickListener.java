/*
 * Click handler that opens AppsManagerActivity from the ToolsFragment it was built with, using
 * that fragment's activity as the Intent context.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.AppsManagerActivity;

final class AppsManagerClickListener implements View.OnClickListener {
    final ToolsFragment host;
    AppsManagerClickListener(ToolsFragment host) {
        super();
        this.host = host;
    }
    
    @Override
    public final void onClick(View view) {
        host.startActivity(new Intent(host.getActivity(), AppsManagerActivity.class));
    }
}
