/*
 * Animation curve 1 − e^(−t/amplitude)·cos(frequency·t), which starts at 0 and oscillates around 1
 * with shrinking swings.
 */
package com.Ixbenex.Lao;

import android.view.animation.Interpolator;

public class MyBounceInterpolator_st implements Interpolator 
{
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator_st(double amplitude, double frequency) 
    {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) 
    {
        // With amplitude 0.2, frequency 20 and t = 1, this gives 1 − 0.0067·0.408 ≈ 0.997.
        return (float)(-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
