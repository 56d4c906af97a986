// Stands in for an animator library (NineOldAndroids-like; called com.e.a.a_2 in the code): an
// animator that hands on to android.animation.
package com.animator.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorCompat {
    final Animator animator;

    public AnimatorCompat(Animator animator) {
        this.animator = animator;
    }

    /** The listener hears of the start, the end and a cancel. */
    public void a(final AnimationEndListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(AnimatorCompat.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(AnimatorCompat.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.a();
            }
        });
    }
}
