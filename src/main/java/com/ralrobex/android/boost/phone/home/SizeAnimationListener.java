package com.ralrobex.android.boost.phone.home;

import android.view.View;

import com.e.a.a_2;
import com.e.a.b_2;

final class SizeAnimationListener implements b_2 {
    final HomeFragment host;
    final long startBytes;

    SizeAnimationListener(HomeFragment fragment, long startBytes) {
        super();
        host = fragment;
        this.startBytes = startBytes;
    }

    public final void a(a_2 animator) {
        host.junkNoticeText.setVisibility(View.VISIBLE);
    }

    public final void b(a_2 animator) {
        // 1 GiB maps to 100, and each extra 10 MiB adds 1. For example, 2 GiB gives 102 + 100 =
        // 202.
        HomeFragment.setBoostPercent(host, (int) ((startBytes - 1073741824L) / 10485760) + 100);
    }

    public final void a() {
    }
}
