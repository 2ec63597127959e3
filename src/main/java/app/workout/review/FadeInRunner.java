/*
 * When run, animates a value from 0 to 1 over 240 ms, feeding each frame to a TranslationUpdater
 * built from the layout and distance and reporting animator events to the fragment through
 * AnimatorCallbackAdapter.
 */
package app.workout.review;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation2.AnimatorCallbackAdapter;

public final class FadeInRunner implements Runnable {
   public final ConstraintLayout layout;
   public final float distance;
   public final WorkoutMusicFragment2 fragment;

   public FadeInRunner(ConstraintLayout layout, float distance, WorkoutMusicFragment2 fragment) {
      this.layout = layout;
      this.distance = distance;
      this.fragment = fragment;
   }

   @Override
   public void run() {
      // A fresh animator is built on every run, so running twice starts two independent
      // animations.
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.addUpdateListener(new TranslationUpdater(this.layout, this.distance, 1));
      animator.addListener(new AnimatorCallbackAdapter(this.fragment, 17));
      animator.setDuration(240L);
      animator.start();
   }
}
