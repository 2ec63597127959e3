// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.data;

/** A bar's value. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
