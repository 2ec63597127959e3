// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar data set as filled rectangles, one buffer per data set. */
public class BarChartRenderer extends DataRenderer {
    public final BarDataProvider dataProvider;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BarBuffer[] buffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        dataProvider = chart;
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = dataProvider.getBarData();
        if (data == null) return;
        if (buffers.length != data.dataSets.size()) {
            buffers = new BarBuffer[data.dataSets.size()];
            for (int i = 0; i < buffers.length; i++) buffers[i] = new BarBuffer(rendererSettings);
        }
        for (int i = 0; i < buffers.length; i++) drawDataSet(c, data.dataSets.get(i), i);
    }

    /**
     * Only the bars are filled here. MPAndroidChart also draws bar shadows when they are enabled
     * and borders when the border width is above zero. So here borderPaint and barShadowColor are
     * never used.
     */
    public void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        Transformer trans = dataProvider.getTransformer(dataSet.axisDependency);
        dataProvider.prepare(dataSet.axisDependency);
        BarBuffer buffer = buffers[index];
        buffer.barWidth = dataProvider.getBarData().barWidth;
        buffer.feed(dataSet);
        float[] v = buffer.values;
        trans.pointValuesToPixel(v);
        for (int j = 0; j + 3 < v.length; j += 4) {
            if (!viewPortHandler.isInBoundsLeft(v[j + 2])) continue;
            if (!viewPortHandler.isInBoundsRight(v[j])) break;
            fillPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(v[j], v[j + 1], v[j + 2], v[j + 3], fillPaint);
        }
    }
}
