/*
 * Turns a finger lift on a bar into a change of the renderer's highlighted bar, hit-testing
 * against the pixel rectangles the renderer drew last, and then redraws the chart.
 */
package app.chart;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.listener.ChartTouchListener;

public final class BarTouchListener extends ChartTouchListener {
    public final WeightChartView chart;
    public final BarChartRenderer renderer;

    public BarTouchListener(WeightChartView view, BarChartRenderer renderer) {
        super(view);
        this.chart = view;
        this.renderer = renderer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // Action 1 is ACTION_UP; other events are consumed with no effect, so only a lift selects
        // a bar.
        if (motionEvent.getAction() != 1) {
            return true;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int i = 0;
        while (true) {
            BarChartRenderer barRenderer = this.renderer;
            // renderer.buffer is read on every pass, so the renderer must have drawn at least once
            // before a tap arrives.
            float[] bounds = (float[]) barRenderer.buffer.values;
            if (i >= bounds.length) {
                break;
            }
            float left = bounds[i];
            float top = bounds[i + 1];
            float right = bounds[i + 2];
            float bottom = bounds[i + 3];
            // Edges count as hits. A miss moves on to the next bar, and missing every bar leaves
            // highlightIndex unchanged, though the chart still redraws.
            if (!(x >= left) || !(x <= right) || !(y >= top) || !(y <= bottom)) {
                i += 4;
                continue;
            }
            // Tapping the highlighted bar again clears the highlight
            if (barRenderer.highlightIndex == i) {
                // -1 matches no bar offset, so no bubble is drawn.
                barRenderer.highlightIndex = -1;
            } else {
                barRenderer.highlightIndex = i;
            }
            break;
        }
        this.chart.invalidate();
        return true;
    }
}
