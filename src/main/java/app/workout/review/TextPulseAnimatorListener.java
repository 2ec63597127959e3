/*
 * Animator listener that runs a two-step float animation when the animator it is attached to ends,
 * feeding each step's values to a TextFadeAnimator bound to two TextViews. A mode-0 instance
 * starts the first step and attaches a mode-1 instance to it, so the second step starts only after
 * the first one ends. In both modes the start, repeat and cancel callbacks do nothing.
 */
package app.workout.review;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import anim.FloatAnimatorsKt;

public final class TextPulseAnimatorListener implements Animator.AnimatorListener {
   public final float startValue;
   public final float endValue;
   public final TextView labelView;
   public final float secondValue;
   public final TextView valueView;
   // 0: first phase, which chains a second phase listener; 1: second phase
   public final int mode;

   private void onEventNoopA(Animator animator) {}

   private void onEventNoopB(Animator animator) {}

   private void onEventNoopC(Animator animator) {}

   private void onEventNoopD(Animator animator) {}

   private void onEventNoopE(Animator animator) {}

   private void onEventNoopF(Animator animator) {}

   /**
    * Builds a mode-0 listener; the overload below takes the same types with secondValue and
    * valueView swapped, and that parameter order alone selects mode 1.
    */
   public TextPulseAnimatorListener(float startValue, float endValue, TextView labelView, TextView valueView, float secondValue) {
      this.mode = 0;
      this.startValue = startValue;
      this.endValue = endValue;
      this.labelView = labelView;
      this.valueView = valueView;
      this.secondValue = secondValue;
   }

   public TextPulseAnimatorListener(float startValue, float endValue, TextView labelView, float secondValue, TextView valueView) {
      this.mode = 1;
      this.startValue = startValue;
      this.endValue = endValue;
      this.labelView = labelView;
      this.secondValue = secondValue;
      this.valueView = valueView;
   }

   public void onAnimationCancel(Animator animator) {
      switch(this.mode) {
      default:
         this.onEventNoopF(animator);
         return;
      case 1:
         this.onEventNoopD(animator);
         return;
      case 0:
         this.onEventNoopB(animator);
      }
   }

   /**
    * Mode 1 lands in the default branch because there is no case 1 here. Android also calls
    * onAnimationEnd after a cancel, so cancelling the watched animator still starts the next step.
    */
   public void onAnimationEnd(Animator animator) {
      float start;
      float end;
      TextView label;
      TextView value;
      float second;
      switch(this.mode) {
      default:
         end = this.endValue;
         start = this.startValue;
         // Second step: 83L and the start-to-end pair go to createFloatAnimator, and the
         // TextFadeAnimator receives secondValue, which holds the first step's startValue, with
         // last argument 3.
         ValueAnimator secondPhase = FloatAnimatorsKt.createFloatAnimator(83L, new float[]{start, end});
         secondPhase.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
         value = this.valueView;
         label = this.labelView;
         second = this.secondValue;
         secondPhase.addUpdateListener(new TextFadeAnimator(label, second, value, 3));
         secondPhase.start();
         break;
      case 0:
         start = this.startValue;
         end = this.endValue;
         ValueAnimator firstPhase = FloatAnimatorsKt.createFloatAnimator(117L, new float[]{start, end});
         firstPhase.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
         label = this.labelView;
         value = this.valueView;
         firstPhase.addUpdateListener(new TextFadeAnimator(label, start, value, 2));
         second = this.secondValue;
         start = this.startValue;
         end = this.endValue;
         // Trace with startValue 1.0, endValue 1.2 and secondValue 1.0: the first step animates
         // 1.0 to 1.2. The chained mode-1 listener gets start 1.2, end 1.0 and secondValue 1.0, so
         // the second step animates 1.2 back to 1.0.
         firstPhase.addListener(new TextPulseAnimatorListener(end, second, label, start, value));
         firstPhase.start();
      }

   }

   public void onAnimationRepeat(Animator animator) {
      switch(this.mode) {
      default:
         this.onEventNoopE(animator);
         return;
      case 1:
         this.onEventNoopC(animator);
         return;
      case 0:
         this.onEventNoopA(animator);
      }
   }

   public void onAnimationStart(Animator animator) {
      switch(this.mode) {
      default:
         this.onEventNoopD(animator);
         return;
      case 1:
         this.onEventNoopF(animator);
         return;
      case 0:
         this.onEventNoopC(animator);
      }
   }
}
