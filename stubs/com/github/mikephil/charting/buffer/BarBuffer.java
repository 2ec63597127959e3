// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** The bars of a data set as values: left, top, right, bottom per bar, heights at the animator's phase. */
public class BarBuffer {
    public float barWidth = 1f;
    public float[] values = new float[0];
    private final ChartAnimator animator;

    public BarBuffer(ChartAnimator animator) { this.animator = animator; }

    public void feed(BarDataSet dataSet) {
        float phase = animator == null ? 1f : animator.getPhaseY();
        values = new float[dataSet.entries.size() * 4];
        int i = 0;
        for (BarEntry e : dataSet.entries) {
            float half = barWidth / 2f, y = e.y * phase;
            values[i++] = e.x - half;
            values[i++] = Math.max(y, 0f);
            values[i++] = e.x + half;
            values[i++] = Math.min(y, 0f);
        }
    }
}
