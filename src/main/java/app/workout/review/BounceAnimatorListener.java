/*
 * Starts a second 167 ms animation on the image view when the first one ends. Mode 0 settles from
 * 1.2 to 1.0 and any other mode falls from 3.0 to 0.0, each with its own cubic curve and
 * ImageAnimUpdateListener mode.
 */
package app.workout.review;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import anim.FloatAnimatorsKt;
import app.bridelix.animation.ImageAnimUpdateListener;

public final class BounceAnimatorListener implements Animator.AnimatorListener {

    public final int mode;

    public final ImageView imageView;

    private void onSlideIn(Animator animation) {
    }

    private void onSlideOut(Animator animation) {
    }

    private void onFadeIn(Animator animation) {
    }

    private void onFadeOut(Animator animation) {
    }

    private void onPulse(Animator animation) {
    }

    private void onDismiss(Animator animation) {
    }

    public BounceAnimatorListener(ImageView imageView, int i) {
        this.mode = i;
        this.imageView = imageView;
    }

    /**
     * Nothing happens here; Android calls onAnimationEnd after onAnimationCancel, so the follow-up
     * animation starts even when the first one is cancelled.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        int mode = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0: {
                ValueAnimator animator = FloatAnimatorsKt.createFloatAnimator(167L, new float[]{1.2f, 1.0f});
                // PathInterpolator takes cubic control points (x1, y1, x2, y2). Here y1 = -0.02
                // and y2 = 1.12 let the fraction dip under 0 and pass 1, so the value can go
                // slightly above 1.2 early and below 1.0 late.
                animator.setInterpolator(new PathInterpolator(0.48f, -0.02f, 0.83f, 1.12f));
                animator.addUpdateListener(new ImageAnimUpdateListener(this.imageView, 5));
                animator.start();
                return;
            }
            default: {
                ValueAnimator animator = FloatAnimatorsKt.createFloatAnimator(167L, new float[]{3.0f, 0.0f});
                // Here y1 = -0.39 gives a stronger early dip, so the value can rise a little above
                // 3.0 before falling to 0.0.
                animator.setInterpolator(new PathInterpolator(0.37f, -0.39f, 0.71f, 1.0f));
                animator.addUpdateListener(new ImageAnimUpdateListener(this.imageView, 7));
                animator.start();
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        int mode = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        int mode = this.mode;
    }
}
