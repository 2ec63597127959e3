// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

/** A vertical axis, left (0) or right (1) of the content. */
public class YAxis extends AxisBase {
    public final int axisDependency;
    public boolean drawZeroLine;
    public float zeroLineWidth = 1f;

    public YAxis(int axisDependency) { this.axisDependency = axisDependency; }
}
