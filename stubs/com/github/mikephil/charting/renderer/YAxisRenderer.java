// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A vertical axis: labels beside the content (left axis on the left), horizontal grid and limit lines. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** The axis' label values as (0, y) pairs turned into pixels. */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.entries.length * 2];
        for (int i = 0; i < mYAxis.entries.length; i++) positions[i * 2 + 1] = mYAxis.entries[i];
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawLabels) return;
        Paint paint = labelPaint();
        RectF r = mViewPortHandler.contentRect;
        // Labels are only placed outside the content here. MPAndroidChart can also place them
        // inside the chart.
        boolean left = mYAxis.axisDependency == 0;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? r.left - mYAxis.xOffset : r.right + mYAxis.xOffset;
        Paint.FontMetrics fm = paint.getFontMetrics();
        drawYLabels(c, x, getTransformedPositions(), -(fm.ascent + fm.descent) / 2f);
    }

    /** Each label at fixedPosition, centred on its grid line's y by offset. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.entries.length; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        RectF r = mViewPortHandler.contentRect;
        if (mYAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            float[] positions = getTransformedPositions();
            for (int i = 1; i < positions.length; i += 2) c.drawLine(r.left, positions[i], r.right, positions[i], mGridPaint);
        }
        // The zero line uses whatever colour the grid paint holds; that is the grid colour only
        // when grid lines were just drawn. MPAndroidChart draws it in the axis' own zero-line
        // colour.
        if (mYAxis.drawZeroLine) {
            float[] zero = {0f, 0f};
            mTrans.pointValuesToPixel(zero);
            mGridPaint.setStrokeWidth(mYAxis.zeroLineWidth);
            c.drawLine(r.left, zero[1], r.right, zero[1], mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawAxisLine) return;
        RectF r = mViewPortHandler.contentRect;
        mAxisLinePaint.setColor(mYAxis.axisLineColor);
        mAxisLinePaint.setStrokeWidth(mYAxis.axisLineWidth);
        float x = mYAxis.axisDependency == 0 ? r.left : r.right;
        c.drawLine(x, r.top, x, r.bottom, mAxisLinePaint);
    }

    /**
     * No label text is drawn for a limit line here. MPAndroidChart draws it when the line has one.
     */
    @Override
    public void renderLimitLines(Canvas c) {
        RectF r = mViewPortHandler.contentRect;
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            mRenderLimitLinesBuffer[0] = 0f;
            mRenderLimitLinesBuffer[1] = line.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            mLimitLinePaint.setColor(line.lineColor);
            mLimitLinePaint.setStrokeWidth(line.lineWidth);
            mLimitLinePaint.setPathEffect(line.dashPathEffect);
            mRenderGridLinesPath.reset();
            mRenderGridLinesPath.moveTo(r.left, mRenderLimitLinesBuffer[1]);
            mRenderGridLinesPath.lineTo(r.right, mRenderLimitLinesBuffer[1]);
            c.drawPath(mRenderGridLinesPath, mLimitLinePaint);
        }
        mRenderGridLinesPath.reset();
    }
}
