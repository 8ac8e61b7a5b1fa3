/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (library not served
 * here). Written from the project's callers: only EaseInQuad, handed to BarChart.animateX.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Maps the animation's elapsed fraction (0..1) to its drawn fraction. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Starts slowly and speeds up: t squared. */
    public static final EasingFunction EaseInQuad = input -> input * input;
}
