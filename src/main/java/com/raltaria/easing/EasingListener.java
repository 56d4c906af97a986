/*
 * Gets the raw time fraction together with the eased value for it.
 */
package com.raltaria.easing;

/**
 * Hears each value that an EasingFunction computes.
 */
public interface EasingListener {
    void onEased(float fraction, float value);
}
