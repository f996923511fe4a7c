/*
 * A stateless Interpolator whose curve is fixed by the two values given at construction.
 */
package com.jalvirio.musically;

import android.view.animation.Interpolator;

/**
 * Overshoots the end value and settles on it in damped bounces: a larger amplitude keeps the
 * bounces up longer, a larger frequency makes more of them.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double mAmplitude;
    private final double mFrequency;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Time 0 gives 1 minus 1, so 0. With amplitude 0.2 and frequency 20, time 1 gives 1 minus
        // about 0.0067 times 0.41, so about 0.997.
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
