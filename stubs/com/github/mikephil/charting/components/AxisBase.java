// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** An axis: its range, the values that get labels and grid lines, and its limit lines. */
public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public int gridColor = 0xff909090;
    public float gridLineWidth = 1f;
    public int axisLineColor = 0xff909090;
    public float axisLineWidth = 1f;
    public ArrayList<LimitLine> limitLines = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public float granularity = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    public float axisMinimum;
    public float axisMaximum;
    public boolean customAxisMin;
    public boolean customAxisMax;
    /** The values that get labels and grid lines, set by computeEntries. */
    public float[] entries = new float[0];

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public int getGridColor() { return gridColor; }
    public float getGridLineWidth() { return gridLineWidth; }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setAxisMaximum(float max) { customAxisMax = true; axisMaximum = max; }
    public void setAxisMinimum(float min) { customAxisMin = true; axisMinimum = min; }
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** The range from the data, unless a minimum or maximum was given; then the label values. */
    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) axisMinimum = dataMin;
        if (!customAxisMax) axisMaximum = dataMax;
        if (axisMaximum == axisMinimum) axisMaximum = axisMinimum + 1f;
        computeEntries();
    }

    /**
     * Forced: labelCount values spread evenly over the range. Otherwise steps of at least the
     * granularity, rounded up to a multiple of it, from the first multiple at or above the minimum.
     */
    public void computeEntries() {
        float min = axisMinimum, max = axisMaximum, range = max - min;
        if (forceLabels) {
            entries = new float[labelCount];
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) entries[i] = min + step * i;
            return;
        }
        float step = range / (labelCount - 1);
        if (granularity > 0f) step = (float) Math.ceil(step / granularity) * granularity;
        if (step <= 0f) { entries = new float[] { min }; return; }
        float first = (float) Math.ceil(min / step) * step;
        int n = 0;
        for (float v = first; v <= max + step * 1e-4f; v += step) n++;
        entries = new float[n];
        for (int i = 0; i < n; i++) entries[i] = first + step * i;
    }

    public String getFormattedLabel(int index) {
        float value = entries[index];
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : String.format(java.util.Locale.ROOT, "%.0f", value);
    }
}
