// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

/** The horizontal axis: labels above the content when position is 0, below it otherwise. */
public class XAxis extends AxisBase {
    public int position;

    public XAxis() { drawAxisLine = true; }
}
