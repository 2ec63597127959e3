// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart and their value ranges. */
public class ChartData<T extends DataSet<?>> {
    public final List<T> dataSets;

    public ChartData(List<T> dataSets) { this.dataSets = new ArrayList<>(dataSets); }


    public List<T> getDataSets() { return dataSets; }

    public float getYMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (!s.entries.isEmpty()) m = Math.min(m, s.getYMin()); return m == Float.MAX_VALUE ? 0f : m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (!s.entries.isEmpty()) m = Math.max(m, s.getYMax()); return m == -Float.MAX_VALUE ? 0f : m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (!s.entries.isEmpty()) m = Math.min(m, s.getXMin()); return m == Float.MAX_VALUE ? 0f : m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (!s.entries.isEmpty()) m = Math.max(m, s.getXMax()); return m == -Float.MAX_VALUE ? 0f : m; }
}
