/*
 * A factory: each call yields a function bound to one duration.
 */
package com.raltaria.easing;

/**
 * An easing curve; create gives its function for an animation of the given duration.
 */
public interface Easing {
    EasingFunction create(float duration);
}
