package com.raltaria.easing;

import com.animator.core.ValueAnimatorCompat;

import java.util.Collections;

public final class AnimationHelper {
    public static ValueAnimatorCompat apply(Easing easing, float duration, ValueAnimatorCompat animator) {
        EasingListener[] listeners = new EasingListener[0];
        EasingFunction function = easing.create(duration);
        Collections.addAll(function.listeners, listeners);
        // Only the first registered listener gets the start callback. If the animator has no
        // listeners, it is returned unchanged.
        if (!(function == null || animator.listeners == null || animator.listeners.length <= 0)) {
            animator.listeners[0].onAnimationStart(function);
        }
        return animator;
    }
}
