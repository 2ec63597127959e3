// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.listener;

import android.view.View;
import com.github.mikephil.charting.charts.Chart;

/** A chart's touch handler: subclasses decide what a touch does. */
public abstract class ChartTouchListener implements View.OnTouchListener {
    protected final Chart mChart;

    public ChartTouchListener(Chart chart) { mChart = chart; }
}
