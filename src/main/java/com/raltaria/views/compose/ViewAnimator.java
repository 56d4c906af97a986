/*
 * Each build call makes one AnimatorSet from the builder's settings, starts it at once and hands
 * back the technique. The static with methods only wrap the source or target in a new builder.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Entry point: with(...) gives an AnimationBuilder for a technique; build() plays the builder's
 * technique on its view with its duration, delay, interpolator and listeners.
 */
public final class ViewAnimator {
    private final AnimationBuilder builder;

    ViewAnimator(AnimationBuilder builder) {
        this.builder = builder;
    }

    public static AnimationBuilder with(AnimationSource source) {
        return new AnimationBuilder(source);
    }

    public static AnimationBuilder with(AnimationTarget target) {
        return new AnimationBuilder(target);
    }

    AnimationTarget build() {
        AnimatorSet set = new AnimatorSet();
        // The technique's animators are made here, so any view sizes they read are taken at build
        // time.
        set.playTogether(builder.animator.animators(builder.view));
        set.setDuration(builder.duration);
        set.setStartDelay(builder.delay);
        set.setInterpolator(builder.interpolator);
        for (Object listener : builder.listeners) {
            // Each listener must be an AnimatorListener, or this cast throws ClassCastException.
            set.addListener((Animator.AnimatorListener) listener);
        }
        set.start();
        return builder.animator;
    }
}
