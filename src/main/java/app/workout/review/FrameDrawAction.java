/*
 * Deferred composable call that stores a presentation, a color and metrics and, when the composer
 * invokes it, draws AppUtils.FeedbackFrame with them. The kind field does not change the outcome,
 * since every kind reaches the same call.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameDrawAction implements Function2 {
   public final int kind;
   public final FeedbackPresentation presentation;
   public final long color;
   public final FeedbackMetrics metrics;

   public FrameDrawAction(FeedbackPresentation presentation, long color, FeedbackMetrics metrics, int changed, int kind) {
      this.kind = kind;
      this.presentation = presentation;
      this.color = color;
      this.metrics = metrics;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      int changedFlags;
      switch(this.kind) {
      case 0:
         // The second argument is unboxed and discarded; it must still be a non-null Integer or
         // the call throws.
         composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Flags passed on are always derived from 1, not from the incoming argument.
         changedFlags = M0.b_2.C(1);
         AppUtils.FeedbackFrame(this.presentation, this.color, this.metrics, composer, changedFlags);
         return Unit.INSTANCE;
      default:
         composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         changedFlags = M0.b_2.C(1);
         AppUtils.FeedbackFrame(this.presentation, this.color, this.metrics, composer, changedFlags);
         return Unit.INSTANCE;
      }
   }
}
