/*
 * Zero-argument callback bound to a RestTimerView that forwards to one of the view's four optional
 * callbacks chosen by kind: 0 add time, 1 skip, 2 content failure, any other value content ready.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackEventDispatcher implements Function0 {
   // Selects which callback of the view invoke() forwards to.
   public final int kind;
   public final RestTimerView view;

   public PlaybackEventDispatcher(RestTimerView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      // Each callback is read from the view at invoke time, so one set after construction is used;
      // a null callback makes the call a no-op that still returns Unit.
      switch(this.kind) {
      case 0:
         Function0 onAddTime = view.getOnAddTime();
         if (onAddTime != null) {
            onAddTime.invoke();
         }

         return Unit.INSTANCE;
      case 1:
         Function0 onSkip = view.getOnSkip();
         if (onSkip != null) {
            onSkip.invoke();
         }

         return Unit.INSTANCE;
      case 2:
         Function0 onContentFailure = view.getOnContentFailure();
         if (onContentFailure != null) {
            onContentFailure.invoke();
         }

         return Unit.INSTANCE;
      default:
         Function0 onContentReady = view.getOnContentReady();
         if (onContentReady != null) {
            onContentReady.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
