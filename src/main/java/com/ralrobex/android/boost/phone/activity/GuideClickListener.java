/*
 * Click listener that NotificationsAdapter puts on the guide row, holding a reference to that
 * adapter.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    final NotificationsAdapter adapter;
    GuideClickListener (NotificationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {}
}
