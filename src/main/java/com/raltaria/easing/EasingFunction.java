/*
 * Subclasses supply only ease. evaluate turns that eased progress into a number between start and
 * end, and reports it to every listener before returning it.
 */
package com.raltaria.easing;

import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates an animated number along an easing curve and tells its listeners each value.
 */
public abstract class EasingFunction implements TypeEvaluator<Number> {
    /**
     * Public and mutable; listeners are called in the order added, on the thread that evaluates.
     */
    public final List<EasingListener> listeners = new ArrayList<>();
    protected final float duration;

    protected EasingFunction(float duration) {
        this.duration = duration;
    }

    /** The eased progress, from 0 to 1, at the given fraction of the duration. */
    protected abstract float ease(float fraction);

    @Override
    public Number evaluate(float fraction, Number start, Number end) {
        // For example, start 0, end 200 and ease 0.25 give 50.
        float value = start.floatValue() + (end.floatValue() - start.floatValue()) * ease(fraction);
        for (EasingListener listener : listeners) {
            listener.onEased(fraction, value);
        }
        return value;
    }
}
