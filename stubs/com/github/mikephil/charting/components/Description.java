// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's lower right corner when enabled. */
public class Description extends ComponentBase {
    public String text = "";
}
