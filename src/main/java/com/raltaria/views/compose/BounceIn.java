/*
 * Bounce-in technique made of three animators run side by side.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Grows in past its size, shrinks back below it and settles, fading in.
 */
public class BounceIn extends AnimationTarget {
    @Override
    Animator[] animators(View view) {
        // The four values are keyframes spread evenly over the duration; alpha reaches 1 at the
        // first third and holds there.
        return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.3F, 1.05F, 0.9F, 1),
                ObjectAnimator.ofFloat(view, "scaleY", 0.3F, 1.05F, 0.9F, 1),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1)};
    }
}
