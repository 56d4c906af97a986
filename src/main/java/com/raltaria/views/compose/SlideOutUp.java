/*
 * Technique pairing a vertical slide with a fade.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Rises out by its bottom edge, fading out.
 */
public class SlideOutUp extends AnimationTarget {
    @Override
    Animator[] animators(View view) {
        // getBottom is in parent coordinates: a bottom at 300 ends at translationY -300, with the
        // view's bottom at the parent's top.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", 0, -view.getBottom()),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0)};
    }
}
