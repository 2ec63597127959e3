// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set: the fill below it, the (dashed) line, then its circles. */
public class LineChartRenderer extends DataRenderer {
    private final LineChart chart;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) return;
        for (LineDataSet set : data.dataSets) if (!set.entries.isEmpty()) drawDataSet(c, set);
    }

    /**
     * Points are joined only with straight segments here. MPAndroidChart can also draw stepped and
     * cubic lines, depending on the data set's mode.
     */
    private void drawDataSet(Canvas c, LineDataSet set) {
        Transformer trans = chart.getTransformer(set.axisDependency);
        chart.prepare(set.axisDependency);
        float phase = rendererSettings.getPhaseY();
        float[] pts = new float[set.entries.size() * 2];
        for (int i = 0; i < set.entries.size(); i++) {
            pts[i * 2] = set.entries.get(i).x;
            pts[i * 2 + 1] = set.entries.get(i).y * phase;
        }
        trans.pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) line.lineTo(pts[i], pts[i + 1]);
        RectF r = viewPortHandler.contentRect;
        // With no fill drawable, nothing is filled here. MPAndroidChart instead fills the area
        // with the data set's fill colour.
        if (set.drawFilled && set.fillDrawable != null) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], r.bottom);
            fill.lineTo(pts[0], r.bottom);
            fill.close();
            int count = c.save();
            c.clipPath(fill);
            set.fillDrawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            set.fillDrawable.setAlpha(set.fillAlpha);
            set.fillDrawable.draw(c);
            c.restoreToCount(count);
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.lineWidth);
        linePaint.setPathEffect(set.dashPathEffect);
        c.drawPath(line, linePaint);
        if (!set.drawCircles) return;
        for (int i = 0; i < pts.length; i += 2) {
            circlePaint.setColor(set.circleColors.get((i / 2) % set.circleColors.size()));
            c.drawCircle(pts[i], pts[i + 1], set.circleRadius, circlePaint);
            if (set.drawCircleHole) {
                circlePaint.setColor(0xffffffff);
                c.drawCircle(pts[i], pts[i + 1], set.circleRadius / 2f, circlePaint);
            }
        }
    }
}
