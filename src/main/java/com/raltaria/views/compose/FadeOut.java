/*
 * Technique with a single alpha animator.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeOut extends AnimationTarget {
    @Override
    Animator[] animators(View view) {
        // Always starts at alpha 1, whatever alpha the view had before.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 1, 0)};
    }
}
