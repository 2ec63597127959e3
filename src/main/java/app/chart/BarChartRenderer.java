/*
 * Draws each bar data set as filled rectangles from a BarBuffer converted to pixels, and for one
 * selected bar draws a rounded black bubble with the bar's text label and a small triangular
 * pointer toward the bar. The selected bar is kept in highlightIndex as a buffer offset, which is
 * a multiple of 4, and BarTouchListener rewrites it on taps. The last drawn buffer is kept in the
 * buffer field so that listener can hit-test taps against the same pixel rectangles.
 */
package app.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Transformer;
import app.mainthread.MainThreadHelper;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class BarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {
    public final Paint arrowPaint;
    public final Path arrowPath;
    /**
     * Holds four pixel floats per bar, in the order left, top, right, bottom, after drawDataSet
     * has run.
     */
    public BarBuffer buffer;
    public final Paint labelBackgroundPaint;
    /**
     * Bubble texts indexed by bar number, which is the buffer offset divided by 4; a highlighted
     * bar with no entry here gets no bubble.
     */
    public ArrayList labels;
    public final RectF labelRect;
    /**
     * A value of -2 means no bar has been chosen yet, and the next draw replaces it with the last
     * bar. A value of -1 means no highlight, since no bar offset is ever -1.
     */
    public int highlightIndex = -2;
    public final Paint valuePaint;

    public BarChartRenderer(WeightChartView weightChartView, ChartAnimator rendererSettings, ViewPortHandler viewPortHandler) {
        super(weightChartView, rendererSettings, viewPortHandler);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the value text and the bubble background are
        // smoothed while the arrow paint is not.
        Paint paint = new Paint(1);
        this.valuePaint = paint;
        this.labelBackgroundPaint = new Paint(1);
        this.labelRect = new RectF();
        this.arrowPath = new Path();
        this.arrowPaint = new Paint();
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarDataSet barEntryGroup, int i) {
        int singleColor;
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        Paint fillPaint = this.fillPaint;
        BarDataProvider barChartDataProvider = this.dataProvider;
        Transformer dataSet = barChartDataProvider.getTransformer(barEntryGroup.axisDependency);
        int borderColor = barEntryGroup.borderColor;
        Paint borderPaint = this.borderPaint;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0f));
        // Screen density turns dp sizes into pixels: at density 2 the 11dp text is 22px.
        float density = MainThreadHelper.getMainContext().getResources().getDisplayMetrics().density;
        Paint valuePaint = this.valuePaint;
        // -1 is opaque white and -16777216 (0xFF000000) is opaque black, so the text is white on a
        // black bubble and pointer.
        valuePaint.setColor(-1);
        valuePaint.setTextSize(density * 11.0f);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        Paint labelBackgroundPaint = this.labelBackgroundPaint;
        labelBackgroundPaint.setColor(-16777216);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        Paint arrowPaint = this.arrowPaint;
        arrowPaint.setColor(-16777216);
        arrowPaint.setStyle(Paint.Style.FILL);
        this.rendererSettings.getClass();
        BarBuffer barBuffer = this.buffers[i];
        barBuffer.getClass();
        barChartDataProvider.prepare(barEntryGroup.axisDependency);
        barBuffer.barWidth = barChartDataProvider.getBarData().barWidth;
        barBuffer.feed(barEntryGroup);
        float[] positions = (float[]) barBuffer.values;
        // Converts the buffer in place from chart units to screen pixels, so every later bounds
        // check, drawRect call and touch hit-test works in pixels.
        dataSet.pointValuesToPixel(positions);
        this.buffer = barBuffer;
        if (barEntryGroup.colors.size() == 1) {
            singleColor = 1;
        } else {
            singleColor = 0;
        }
        // With a single colour the fill is set once here; with more colours it is chosen per bar
        // inside the loop.
        if (singleColor != 0) {
            fillPaint.setColor(barEntryGroup.getColor());
        }
        // Highlight the last bar until one is picked
        if (this.highlightIndex == -2) {
            // positions.length - 4 is the offset of the last bar: 5 bars give 20 floats and offset
            // 16. This only happens while the value is -2, so a tap that sets -1 is kept on later
            // draws.
            this.highlightIndex = positions.length - 4;
        }
        int index = 0;
        while (index < positions.length) {
            int rightIndex = index + 2;
            // Bars lying wholly left of the viewport are skipped. The method returns at the first
            // bar that starts right of the viewport, which relies on bars being ordered by x.
            if (viewPortHandler.isInBoundsLeft(positions[rightIndex])) {
                if (!viewPortHandler.isInBoundsRight(positions[index])) {
                    return;
                }
                if (singleColor == 0) {
                    List colors = barEntryGroup.colors;
                    // Colours cycle by bar number: with 3 colours, the bar at offset 16 is bar 4
                    // and takes colour 4 % 3 = 1.
                    fillPaint.setColor(((Integer) colors.get(((index / 4) % colors.size()))).intValue());
                }
                barChartDataProvider.getBarData().getClass();
                int topIndex = index + 1;
                float top = positions[topIndex];
                float right = positions[rightIndex];
                float bottom = positions[index + 3];
                Paint barPaint = this.fillPaint;
                canvas.drawRect(positions[index], top, right, bottom, barPaint);
                // Value bubble with a pointer above the highlighted bar
                if (index == this.highlightIndex && this.labels != null && this.labels.size() > index / 4) {
                    String label = (String) this.labels.get(index / 4);
                    float centerX = (positions[index] + positions[rightIndex]) / 2.0f;
                    // The text baseline sits 12dp above the bar top.
                    float textY = positions[topIndex] - (12.0f * density);
                    float bubbleDensity = MainThreadHelper.getMainContext().getResources().getDisplayMetrics().density;
                    // The bubble is the text width plus 8dp padding on each side, and it spans
                    // from 13dp above to 6dp below the baseline. At density 2 with the bar top at
                    // 300, the baseline is 276, the bubble runs from 250 to 288, and the pointer
                    // tip reaches 298.
                    float bubbleWidth = valuePaint.measureText(label) + (8.0f * bubbleDensity * 2.0f);
                    int bubbleTop = (int) (textY - (13.0f * bubbleDensity));
                    int bubbleBottom = (int) ((6.0f * bubbleDensity) + textY);
                    float halfWidth = bubbleWidth / 2.0f;
                    int bubbleLeft = (int) (centerX - halfWidth);
                    int bubbleRight = (int) (centerX + halfWidth);
                    RectF contentRect = viewPortHandler.contentRect;
                    float contentLeft = contentRect.left;
                    // Keep the bubble inside the content area
                    if (((float) bubbleLeft) < contentLeft) {
                        bubbleLeft = (int) contentLeft;
                        bubbleRight = (int) (bubbleLeft + bubbleWidth);
                    }
                    if (((float) bubbleRight) > contentRect.right) {
                        bubbleRight = (int) contentRect.right;
                        bubbleLeft = (int) (bubbleRight - bubbleWidth);
                    }
                    float rectLeft = (float) bubbleLeft;
                    float rectTop = (float) bubbleTop;
                    float rectRight = (float) bubbleRight;
                    float rectBottom = (float) bubbleBottom;
                    RectF labelRect = this.labelRect;
                    labelRect.set(rectLeft, rectTop, rectRight, rectBottom);
                    canvas.drawRoundRect(labelRect, 50.0f, 50.0f, this.labelBackgroundPaint);
                    // The pointer is a triangle 8dp wide and 5dp tall hanging below the bubble at
                    // the bar centre, and it stays there even when the clamps have shifted the
                    // bubble.
                    float arrowHalfWidth = 4.0f * bubbleDensity;
                    Path path = this.arrowPath;
                    path.lineTo(centerX - arrowHalfWidth, rectBottom);
                    path.lineTo(centerX, rectBottom + (5.0f * bubbleDensity));
                    path.lineTo(centerX + arrowHalfWidth, rectBottom);
                    path.lineTo(centerX - arrowHalfWidth, rectBottom);
                    path.close();
                    canvas.drawPath(path, this.arrowPaint);
                    // Resetting the shared path keeps the next bubble's triangle from being added
                    // to this one.
                    path.reset();
                    // The text is centred on the clamped bubble at rectLeft + halfWidth, not on
                    // the bar.
                    canvas.drawText(label, rectLeft + halfWidth, textY, valuePaint);
                    canvas.restore();
                }
            }
            index += 4;
        }
    }
}
