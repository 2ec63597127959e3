/*
 * Zero-argument callback on a RestTimerView: kind 0 forwards to the view's add-time callback and
 * any other kind to its skip callback.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkipTimeCallback implements Function0 {
   // Selects which callback of the view invoke() forwards to.
   public final int kind;
   public final RestTimerView view;

   public SkipTimeCallback(RestTimerView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      // Each callback is fetched from the view at invoke time; when it is null nothing runs and
      // Unit is still returned.
      switch(this.kind) {
      case 0:
         Function0 onAddTime = view.getOnAddTime();
         if (onAddTime != null) {
            onAddTime.invoke();
         }

         return Unit.INSTANCE;
      default:
         Function0 onSkip = view.getOnSkip();
         if (onSkip != null) {
            onSkip.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
