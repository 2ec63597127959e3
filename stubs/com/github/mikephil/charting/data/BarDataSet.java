// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bars, one per entry. */
public class BarDataSet extends DataSet<BarEntry> {
    public int stackSize = 1;
    public int barShadowColor = 0xffd7d7d7;
    public int borderColor = 0xff000000;
    public int highlightAlpha = 120;
    public String[] stackLabels = new String[0];

    public BarDataSet(List<?> entries) { super(entries); }
}
