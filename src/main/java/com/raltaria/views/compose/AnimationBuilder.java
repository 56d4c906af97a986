/*
 * Fluent builder that collects duration, delay, interpolator and listeners for a view animation.
 * The defaults are a duration of 1000 and a delay of 0. animate stores the view, passes this
 * builder to ViewAnimator to build the animation, and wraps that animation with the view in an
 * AnimationStarter.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimationBuilder {

    List listeners;
    AnimationTarget animator;
    public long duration;
    public Interpolator interpolator;
    long delay;
    View view;

    AnimationBuilder(AnimationTarget target) {
        this.listeners = new ArrayList();
        this.duration = 1000;
        this.delay = 0;
        this.animator = target;
    }

    AnimationBuilder(AnimationSource source) {
        this.listeners = new ArrayList();
        this.duration = 1000;
        this.delay = 0;
        this.animator = source.getTarget();
    }

    public final AnimationBuilder shortDuration() {
        // This overwrites the duration field, so whichever duration setting runs last wins.
        this.duration = 600;
        return this;
    }

    public final AnimationBuilder delayed() {
        this.delay = 500;
        return this;
    }

    public final AnimationBuilder addListener(Animator.AnimatorListener listener) {
        this.listeners.add(listener);
        return this;
    }

    public final AnimationStarter animate(View view) {
        this.view = view;
        // The view is stored first so the builder handed to ViewAnimator already carries it.
        return new AnimationStarter(new ViewAnimator(this).build(), this.view);
    }
}
