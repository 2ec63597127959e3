// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.utils;

/** Maps values (x, y) into pixels of the content rectangle for one axis' range. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** Turns the (x, y) pairs in pts into pixels in place; y grows upwards in values, downwards on screen. */
    public void pointValuesToPixel(float[] pts) {
        android.graphics.RectF r = mViewPortHandler.contentRect;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (pts[i] - xMin) / xRange * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - yMin) / yRange * r.height();
        }
    }
}
