/*
 * Shows junkNoticeText when its animation starts. When the animation ends, it passes a boost
 * percent derived from startBytes to HomeFragment.animateBoostPercent.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SizeAnimationListener extends AnimatorListenerAdapter {
    final HomeFragment host;
    final long startBytes;

    SizeAnimationListener(HomeFragment fragment, long startBytes) {
        super();
        host = fragment;
        this.startBytes = startBytes;
    }

    public final void onAnimationStart(Animator animator) {
        host.junkNoticeText.setVisibility(View.VISIBLE);
    }

    public final void onAnimationEnd(Animator animator) {
        // Adds one to 100 for each full 10 MiB above 1 GiB. For example, 1610612736 bytes gives
        // 536870912 / 10485760 = 51, so the result is 151. Below 1 GiB the division truncates
        // toward zero, so 512 MiB gives 100 − 51 = 49.
        HomeFragment.animateBoostPercent(host, (int) ((startBytes - 1073741824L) / 10485760) + 100);
    }
}
