// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * A bar chart: bars grow from 0, so the y range always holds 0; with fitBars the x range holds the
 * whole first and last bar. The highlight and value switches are kept for callers (nothing draws values).
 */
public class BarChart extends BarLineChartBase implements BarDataProvider {
    public boolean highlightFullBarEnabled;
    public boolean drawValueAboveBar = true;
    public boolean drawBarShadow;
    public boolean fitBars;

    public BarChart(Context context) { super(context); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() { return (BarData) mData; }

    @Override
    protected void calcMinMax() {
        float half = fitBars ? getBarData().barWidth / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float min = Math.min(0f, mData.getYMin()), max = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(min, max);
        mAxisRight.calculate(min, max);
    }
}
