// Stands in for an animator library's update listener (NineOldAndroids-like; called com.e.a.ar in the
// code).
package com.animator.core;

public interface AnimationUpdateListener {
    /** A new frame's value. */
    void a(ValueAnimatorCompat animator);
}
