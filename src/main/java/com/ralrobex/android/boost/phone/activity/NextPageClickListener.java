/*
 * Moves the status manager screen to the next mode by calling setMode with the current mode plus
 * one, e.g. 1 becomes 2.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class NextPageClickListener implements android.view.View.OnClickListener {

    final AppsStatusManagerActivity activity;

    NextPageClickListener(AppsStatusManagerActivity appsstatusmanageractivity) {
        activity = appsstatusmanageractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setMode(activity.mode + 1);
    }
}
