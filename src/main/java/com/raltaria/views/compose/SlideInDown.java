/*
 * Technique pairing a vertical slide with a fade.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Drops into place from one view height above, fading in.
 */
public class SlideInDown extends AnimationTarget {
    @Override
    Animator[] animators(View view) {
        // The height is read when the animators are built, so an unmeasured view has height 0 and
        // only fades.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)};
    }
}
