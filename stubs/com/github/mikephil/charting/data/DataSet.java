// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries drawn alike: their colours, the axis (0 left, 1 right) that scales them and whether values show. */
public abstract class DataSet<T extends Entry> {
    public final List<T> entries;
    public List<Integer> colors = new ArrayList<>(java.util.Collections.singletonList(0xff8ceaff));
    public int axisDependency;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public int highlightColor = 0xffbb73;
    /** Kept for callers: no data set here has icons. */
    public boolean drawIcons = true;

    @SuppressWarnings("unchecked")
    public DataSet(List<?> entries) {
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>((List<T>) entries);
    }

    /** The first colour. */
    public int getColor() { return colors.get(0); }

    /** The colour of entry i: the colours repeat. */
    public int getColor(int i) { return colors.get(i % colors.size()); }

    public float getYMin() { float m = Float.MAX_VALUE; for (T e : entries) m = Math.min(m, e.y); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T e : entries) m = Math.max(m, e.y); return m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (T e : entries) m = Math.min(m, e.x); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T e : entries) m = Math.max(m, e.x); return m; }
}
