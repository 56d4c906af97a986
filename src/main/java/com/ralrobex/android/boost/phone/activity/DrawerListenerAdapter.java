package com.ralrobex.android.boost.phone.activity;

import android.view.View;

/**
 * Forwards every drawer callback unchanged, with the same arguments, to drawerToggle.
 */
final class DrawerListenerAdapter implements android.support.v4.widget.t {
    final MainActivity activity;

    DrawerListenerAdapter(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void a(View view, float f) {
        activity.drawerToggle.a(view, f);
    }

    public final void a(View view) {
        activity.drawerToggle.a(view);
    }

    public final void b(View view) {
        activity.drawerToggle.b(view);
    }
}
