// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** The phase (0 to 1) at which values are drawn; an animator changes it and the listener redraws. */
public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { this.listener = listener; }

    public float getPhaseY() { return mPhaseY; }

    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }

    /** Draws the values in: the phase runs from 0 to 1 over the duration, redrawing at each step. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            setPhaseY((Float) animation.getAnimatedValue());
            listener.onAnimationUpdate(animation);
        });
        animator.start();
    }
}
