// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart with an x axis and a left (0) and right (1) y axis: each draw lays out the axis ranges
 * from the data (or the ranges given), makes room for the labels, then draws grid, data, limit lines
 * and labels. Scaling and zooming are not supported: their switches are only kept.
 */
public abstract class BarLineChartBase extends Chart {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected boolean mDoubleTapToZoomEnabled;

    public BarLineChartBase(Context context) { super(context); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(0);
        mAxisRight = new YAxis(1);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }
    public void setRendererRightYAxis(YAxisRenderer renderer) { mAxisRendererRight = renderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    /** The transformer of an axis (0 left, 1 right). */
    public Transformer getTransformer(int axisDependency) {
        return axisDependency == 1 ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Readies the axis' transformer for the current x range and the axis' range. */
    public void prepare(int axisDependency) {
        YAxis axis = axisDependency == 1 ? mAxisRight : mAxisLeft;
        getTransformer(axisDependency).prepareMatrixValuePx(mXAxis.axisMinimum, mXAxis.axisMaximum - mXAxis.axisMinimum,
                axis.axisMinimum, axis.axisMaximum - axis.axisMinimum);
    }

    /** The axes' ranges from the data: x from the first to the last entry, y from the lowest to the highest value. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    private float labelWidth(YAxis axis, Paint paint) {
        if (!axis.isEnabled() || !axis.drawLabels) return 0f;
        paint.setTypeface(axis.typeface);
        paint.setTextSize(axis.textSize);
        float width = 0f;
        for (int i = 0; i < axis.entries.length; i++) width = Math.max(width, paint.measureText(axis.getFormattedLabel(i)));
        return width + axis.xOffset;
    }

    /** Room for the y labels beside the content and for the x labels (all their lines) below or above it. */
    protected void calculateOffsets() {
        Paint paint = new Paint();
        float left = labelWidth(mAxisLeft, paint), right = labelWidth(mAxisRight, paint);
        paint.setTextSize(mAxisLeft.textSize);
        float top = paint.getFontSpacing() / 2f, bottom = top;
        if (mXAxis.isEnabled() && mXAxis.drawLabels) {
            paint.setTypeface(mXAxis.typeface);
            paint.setTextSize(mXAxis.textSize);
            int lines = 1;
            for (int i = 0; i < mXAxis.entries.length; i++) lines = Math.max(lines, mXAxis.getFormattedLabel(i).split("\n").length);
            float height = paint.getFontSpacing() * (1f + 1.2f * (lines - 1)) + mXAxis.yOffset;
            if (mXAxis.position == 0) top = Math.max(top, height); else bottom = Math.max(bottom, height);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) return;
        calcMinMax();
        calculateOffsets();
        prepare(0);
        prepare(1);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        int count = canvas.save();
        mRenderer.drawData(canvas);
        canvas.restoreToCount(count);
        mXAxisRenderer.renderLimitLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawDescription(canvas);
    }
}
