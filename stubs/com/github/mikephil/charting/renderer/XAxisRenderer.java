// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The horizontal axis: labels centred under (or over) their values, vertical grid and limit lines. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    private float[] positions() {
        float[] positions = new float[mXAxis.entries.length * 2];
        for (int i = 0; i < mXAxis.entries.length; i++) positions[i * 2] = mXAxis.entries[i];
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.drawLabels) return;
        labelPaint();
        RectF r = mViewPortHandler.contentRect;
        // Only position 0 puts the labels on top, and any other value puts them below.
        // MPAndroidChart also has inside positions and labels on both sides, and it rotates labels
        // by the axis' label angle.
        boolean top = mXAxis.position == 0;
        MPPointF anchor = MPPointF.getInstance(0.5f, top ? 1f : 0f);
        float y = top ? r.top - mXAxis.yOffset : r.bottom + mXAxis.yOffset;
        float[] positions = positions();
        for (int i = 0; i < mXAxis.entries.length; i++) {
            drawLabel(c, mXAxis.getFormattedLabel(i), positions[i * 2], y, anchor);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        RectF r = mViewPortHandler.contentRect;
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        float[] positions = positions();
        for (int i = 0; i < positions.length; i += 2) c.drawLine(positions[i], r.top, positions[i], r.bottom, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.drawAxisLine) return;
        RectF r = mViewPortHandler.contentRect;
        mAxisLinePaint.setColor(mXAxis.axisLineColor);
        mAxisLinePaint.setStrokeWidth(mXAxis.axisLineWidth);
        float y = mXAxis.position == 0 ? r.top : r.bottom;
        c.drawLine(r.left, y, r.right, y, mAxisLinePaint);
    }

    /**
     * Only each enabled line is drawn, with no label text. MPAndroidChart also draws a limit
     * line's label when the line has one.
     */
    @Override
    public void renderLimitLines(Canvas c) {
        RectF r = mViewPortHandler.contentRect;
        for (LimitLine line : mXAxis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            mRenderLimitLinesBuffer[0] = line.getLimit();
            mRenderLimitLinesBuffer[1] = 0f;
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            mLimitLinePaint.setColor(line.lineColor);
            mLimitLinePaint.setStrokeWidth(line.lineWidth);
            mLimitLinePaint.setPathEffect(line.dashPathEffect);
            mRenderGridLinesPath.reset();
            mRenderGridLinesPath.moveTo(mRenderLimitLinesBuffer[0], r.top);
            mRenderGridLinesPath.lineTo(mRenderLimitLinesBuffer[0], r.bottom);
            c.drawPath(mRenderGridLinesPath, mLimitLinePaint);
        }
        mRenderGridLinesPath.reset();
    }
}
