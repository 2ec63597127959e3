// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a chart's data sets into the content rectangle. */
public abstract class DataRenderer {
    public final ChartAnimator rendererSettings;
    public final ViewPortHandler viewPortHandler;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.rendererSettings = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);
}
