// Stands in for an animator library's value animator (NineOldAndroids-like; called com.e.a.ak in the
// code): hands on to android.animation.ValueAnimator.
package com.animator.core;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class ValueAnimatorCompat extends AnimatorCompat {
    /** Takes the evaluator of the animated values. */
    public interface ValueHolder {
        void onAnimationStart(TypeEvaluator evaluator);
    }

    /** The animated values, set by a(Object[]). */
    public ValueHolder[] listeners;

    public ValueAnimatorCompat() {
        this(new ValueAnimator());
    }

    ValueAnimatorCompat(ValueAnimator animator) {
        super(animator);
    }

    private ValueAnimator value() {
        return (ValueAnimator) animator;
    }

    /** The values to animate between. */
    public void a(Object[] values) {
        value().setObjectValues(values);
        listeners = new ValueHolder[]{evaluator -> value().setEvaluator(evaluator)};
    }

    /** The duration. */
    public void c(long duration) {
        animator.setDuration(duration);
    }

    public void a(final AnimationUpdateListener listener) {
        value().addUpdateListener(animation -> listener.a(this));
    }

    /** Starts. */
    public void a() {
        animator.start();
    }

    /** The animated value. */
    public Object h() {
        return value().getAnimatedValue();
    }

    /** Cancels. */
    public void c() {
        animator.cancel();
    }

    /** Ends. */
    public void d() {
        animator.end();
    }

    /** Removes the update listeners. */
    public void i() {
        value().removeAllUpdateListeners();
    }
}
