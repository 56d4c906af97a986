// Stands in for an animator library's object animator (NineOldAndroids-like; called com.e.a.r in the
// code): hands on to android.animation.ObjectAnimator.
package com.animator.core;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public class ObjectAnimatorCompat extends ValueAnimatorCompat {
    /** The repeat count. */
    public int g;
    /** The repeat mode. */
    public int h = ValueAnimator.RESTART;

    ObjectAnimatorCompat(ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimatorCompat a(View target, String property, float... values) {
        return new ObjectAnimatorCompat(ObjectAnimator.ofFloat(target, property, values));
    }

    /** The duration. */
    public void b(long duration) {
        animator.setDuration(duration);
    }

    public void a(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void a() {
        ((ValueAnimator) animator).setRepeatCount(g);
        ((ValueAnimator) animator).setRepeatMode(h);
        super.a();
    }

    public void stop() {
        animator.cancel();
    }
}
