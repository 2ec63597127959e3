// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

/** A line through the entries in order, with optional dashes, circles and a fill below it. */
public class LineDataSet extends DataSet<Entry> {
    public float lineWidth = 1f;
    public DashPathEffect dashPathEffect;
    public boolean drawFilled;
    public Drawable fillDrawable;
    public int fillAlpha = 85;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public float circleRadius = 8f;
    public List<Integer> circleColors = new ArrayList<>(java.util.Collections.singletonList(0xff8ceaff));

    public LineDataSet(List<?> entries) { super(entries); }
}
