/*
 * Names the built-in techniques so callers can pick one by constant. getTarget maps each constant
 * to a new instance of its AnimationTarget class.
 */
package com.raltaria.views.compose;

/**
 * The techniques by name; getTarget gives a fresh one.
 */
public enum AnimationSource {
    FadeIn, FadeOut, SlideInUp, SlideInDown, SlideOutUp, BounceIn;

    public AnimationTarget getTarget() {
        switch (this) {
            case FadeIn:
                return new FadeIn();
            case FadeOut:
                return new FadeOut();
            case SlideInUp:
                return new SlideInUp();
            case SlideInDown:
                return new SlideInDown();
            case SlideOutUp:
                return new SlideOutUp();
            // BounceIn, and any constant added without its own case, falls to this default.
            default:
                return new BounceIn();
        }
    }
}
