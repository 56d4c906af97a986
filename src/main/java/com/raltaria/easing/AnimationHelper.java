package com.raltaria.easing;

import android.animation.ValueAnimator;

import java.util.Collections;

public final class AnimationHelper {
    public static ValueAnimator apply(Easing easing, float duration, ValueAnimator animator) {
        EasingListener[] listeners = new EasingListener[0];
        EasingFunction function = easing.create(duration);
        Collections.addAll(function.listeners, listeners);
        // The function becomes the evaluator of the animator's values. If the animator has no
        // values yet, it is returned unchanged.
        if (function != null) {
            animator.setEvaluator(function);
        }
        return animator;
    }
}
