package com.ralrobex.android.boost.phone.home;

import android.content.Intent;

final class OpenActivityRunnable implements Runnable {
    final HomeSideMenuFragment host;
    final Class target;

    OpenActivityRunnable(HomeSideMenuFragment fragment, Class targetClass) {
        super();
        host = fragment;
        target = targetClass;
    }

    public final void run() {
        // Builds an explicit intent for the target class and passes it to host.startActivity.
        host.startActivity(new Intent(host.getActivity(), target));
    }
}
