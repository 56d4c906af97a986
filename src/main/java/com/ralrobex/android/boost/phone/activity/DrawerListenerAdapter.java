/*
 * Forwards the drawer's slide, open and close callbacks to MainActivity's drawerToggle, so the
 * toggle's indicator follows the drawer.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class DrawerListenerAdapter implements android.support.v4.widget.DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerListenerAdapter(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onDrawerSlide(View view, float slideOffset) {
        // slideOffset runs from 0 when the drawer is closed to 1 when it is fully open.
        activity.drawerToggle.onDrawerSlide(view, slideOffset);
    }

    public final void onDrawerOpened(View view) {
        activity.drawerToggle.onDrawerOpened(view);
    }

    public final void onDrawerClosed(View view) {
        activity.drawerToggle.onDrawerClosed(view);
    }
}
