/*
 * Pairs a technique with its view in package-private final fields, so only this package builds or
 * reads it.
 */
package com.raltaria.views.compose;

import android.view.View;

/**
 * A started animation: the technique and the view it plays on.
 */
public final class AnimationStarter {
    final AnimationTarget animator;
    final View view;

    AnimationStarter(AnimationTarget animator, View view) {
        this.animator = animator;
        this.view = view;
    }
}
