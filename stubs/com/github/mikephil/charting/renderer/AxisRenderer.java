// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws an axis: its grid lines, its line, its limit lines and its labels. */
public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Path mRenderGridLinesPath = new Path();
    protected final RectF mGridClippingRect = new RectF();
    protected final float[] mRenderLimitLinesBuffer = new float[2];

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The label paint set up from the axis. */
    protected Paint labelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.typeface);
        mAxisLabelPaint.setTextSize(mAxis.textSize);
        mAxisLabelPaint.setColor(mAxis.textColor);
        return mAxisLabelPaint;
    }

    public abstract void renderAxisLabels(android.graphics.Canvas c);
    public abstract void renderGridLines(android.graphics.Canvas c);
    public abstract void renderAxisLine(android.graphics.Canvas c);
    public abstract void renderLimitLines(android.graphics.Canvas c);
}
