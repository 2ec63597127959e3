// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for the chart's animations. */
public final class Easing {
    private Easing() {}

    public static final TimeInterpolator Linear = input -> input;
}
