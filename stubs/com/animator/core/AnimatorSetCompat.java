// Stands in for an animator library's animator set (NineOldAndroids-like; called com.e.a.d_2 in the
// code): hands on to android.animation.AnimatorSet.
package com.animator.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class AnimatorSetCompat extends AnimatorCompat {
    public AnimatorSetCompat() {
        super(new AnimatorSet());
    }

    /** Plays the animators together. */
    public void a(ObjectAnimatorCompat... items) {
        Animator[] animators = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].animator;
        }
        ((AnimatorSet) animator).playTogether(animators);
    }
}
