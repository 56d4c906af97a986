/*
 * Drives one radar circle through its animation. At start it takes a fresh radius from the group
 * and becomes visible; at the end the group's fadeOutDot takes over.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RadarCircleAnimatorListener extends AnimatorListenerAdapter {
    final RadarViewGroup group;
    final RadarCircleView circle;

    RadarCircleAnimatorListener(RadarViewGroup group, RadarCircleView circle) {
        this.group = group;
        this.circle = circle;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The radius is set before the circle is shown, so the next onDraw uses it.
        // RadarCircleView falls back to half its size only while radius is 0.
        this.circle.radius = this.group.getRandomRadius();
        this.circle.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On end, the circle fades out.
        RadarViewGroup.fadeOutDot(this.group, this.circle);
    }
}
