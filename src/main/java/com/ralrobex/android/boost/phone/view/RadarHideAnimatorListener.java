/*
 * When a hide animation ends, removes the view from layout, moves the group to its next dot and
 * posts the group's scanRunnable, chaining dots one after another.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RadarHideAnimatorListener extends AnimatorListenerAdapter {
    final RadarViewGroup group;
    final View view;

    RadarHideAnimatorListener(RadarViewGroup group, View view) {
        this.group = group;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        this.group.nextDotIndex();
        // The index is advanced before posting, so the posted runnable sees the new dot index.
        this.group.handler.post(this.group.scanRunnable);
    }
}
