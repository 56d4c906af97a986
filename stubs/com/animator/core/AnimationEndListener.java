// Stands in for an animator library's listener (NineOldAndroids-like; called com.e.a.b_2 in the code).
package com.animator.core;

public interface AnimationEndListener {
    /** The animation started. */
    void a(AnimatorCompat animator);

    /** The animation ended. */
    void b(AnimatorCompat animator);

    /** The animation was cancelled. */
    void a();
}
