/*
 * Subclasses build fresh animators for the given view, and ViewAnimator plays them together in one
 * set.
 */
package com.raltaria.views.compose;

import android.animation.Animator;
import android.view.View;

/**
 * One animation technique: the animators it plays together on a view.
 */
public abstract class AnimationTarget {
    abstract Animator[] animators(View view);
}
