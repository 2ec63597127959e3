// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart view: its data, x axis, legend and description, and the renderer that draws the data. */
public abstract class Chart extends View {
    protected ChartData<?> mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected boolean mTouchEnabled = true;
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    /** Sets up the parts; subclasses add theirs and may swap renderers after calling it. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
    }

    public void setData(ChartData<?> data) {
        mData = data;
        invalidate();
    }

    public ChartData<?> getData() { return mData; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public DataRenderer getRenderer() { return mRenderer; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /** Animates the values in over durationY ms (the stand-in draws one phase, so durationX is not used). */
    public void animateXY(int durationX, int durationY) { mAnimator.animateY(durationY); }

    /** The description's text in the lower right corner. */
    protected void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.text.isEmpty()) return;
        descriptionPaint.setTextSize(mDescription.textSize);
        descriptionPaint.setColor(mDescription.textColor);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mDescription.text, getWidth() - mDescription.xOffset, getHeight() - mDescription.yOffset, descriptionPaint);
    }
}
