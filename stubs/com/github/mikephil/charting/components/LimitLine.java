// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/** A line across the content at one value of its axis. */
public class LimitLine extends ComponentBase {
    public final float limit;
    public int lineColor = 0xffed5b5b;
    public float lineWidth = 2f;
    public DashPathEffect dashPathEffect;

    public LimitLine(float limit) { this.limit = limit; }

    public float getLimit() { return limit; }
}
